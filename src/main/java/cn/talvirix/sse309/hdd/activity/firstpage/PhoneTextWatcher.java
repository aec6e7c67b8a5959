/*
 * Moves focus from the phone prefix box to phoneEndInput as soon as the box holds three
 * characters.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 报备客户手机号前三位监听器：输满三位后转到后四位输入框
 */
class PhoneTextWatcher implements TextWatcher {
    final CustomerRecordActivity activity;

    PhoneTextWatcher(final CustomerRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a length of exactly 3 moves focus: typing a fourth character does not, but deleting
        // from 4 back to 3 moves focus again.
        if (s.length() == 3) {
            activity.phoneEndInput.requestFocus();
        }
    }
}
