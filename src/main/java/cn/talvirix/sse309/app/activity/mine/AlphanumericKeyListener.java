/*
 * Restricts a text field's key input to ASCII digits, letters of both cases and the underscore,
 * and reports a plain text input type to the keyboard.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 限制输入
 */
class AlphanumericKeyListener extends NumberKeyListener{
    final InformationActivity activity;

    AlphanumericKeyListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    protected char[] getAcceptedChars() {
        // NumberKeyListener's filtering drops any character outside this set, so typing "a-b"
        // yields "ab".
        String str = "0132456789" + "abcdefghijklmnopqrstuvwxyz_" + "BACDEFGHIJKLMNOPQRSTUVWXYZ";
        return str.toCharArray();
    }
}
