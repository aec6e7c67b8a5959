/*
 * Key listener for phone fields: it reports the phone input type, and NumberKeyListener accepts
 * only the ten digits, so characters such as + or - are dropped.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 限制输入：只接受数字（备用电话、客户电话）
 */
class PhoneKeyListener extends NumberKeyListener{
    final android.app.Activity activity;

    PhoneKeyListener(android.app.Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }

    @Override
    protected char[] getAcceptedChars() {
        return "0123456789".toCharArray();
    }
}
