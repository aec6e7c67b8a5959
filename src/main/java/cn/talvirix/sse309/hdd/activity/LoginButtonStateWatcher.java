package cn.talvirix.sse309.hdd.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginButtonStateWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginButtonStateWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // s.length() - count + after is the length of the text after the edit; it is 0 only when
        // the field becomes empty, such as clearing the whole field. That case disables the button.
        if (s.length() - count + after > 0) {
            activity.loginButton.setClickable(true);
            activity.loginButton.setBackgroundColor(0xffff8a00);
        } else {
            activity.loginButton.setBackgroundColor(0xffcccccc);
            activity.loginButton.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
