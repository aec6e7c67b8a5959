package cn.talvirix.sse309.app.activity.mine;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 限制输入: digits only (the customer's phone number)
 */
class DigitsKeyFilter extends NumberKeyListener {
    final CustomerDetailActivity activity;

    DigitsKeyFilter(CustomerDetailActivity activity) {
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
