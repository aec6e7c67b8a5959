/*
 * Submits the phone change only when both the phone number and the verification code pass the
 * activity's checks; the code check is skipped if the phone fails.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class ModifyPhoneClickListener implements View.OnClickListener {
    final ModifyPhoneNumActivity activity;

    ModifyPhoneClickListener(ModifyPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validatePhone() && activity.validateVerifyCode()) {
            activity.submitPhoneChange();
        }
    }
}
