/*
 * Sends a fresh six-digit code to the entered phone and starts the resend countdown. A click does
 * nothing if the phone fails validation or a countdown message with what 1 is already queued,
 * which blocks repeat sends during the countdown.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Message;
import android.view.View;

import java.security.SecureRandom;

import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.SendVerifyCode;

class SendVerifyCodeClickListener implements View.OnClickListener {
    final ModifyPhoneNumActivity activity;

    private final SecureRandom random = new SecureRandom();

    SendVerifyCodeClickListener(ModifyPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validatePhone() && !activity.countdownHandler.hasMessages(1)) {
            // 生成六位验证码
            activity.verifyCode = "";
            // Each digit from 0 to 9 is kept in verifyCodeDigits and appended as text, so digits
            // 0,7,3,0,9,1 give "073091" with the leading zero kept.
            for (int i = 0; i < 6; i++) {
                activity.verifyCodeDigits[i] = random.nextInt(10);
                activity.verifyCode += activity.verifyCodeDigits[i];
            }
            activity.verifyPhone = activity.phoneEdit.getText().toString();

            new PostQueryTask<>(new RegisterCodeResultListener(this)).execute(new SendVerifyCode("register",
                    activity.verifyPhone, activity.verifyCode));

            // The first tick is posted one second later; VerifyCountdownHandler re-posts it from
            // then on.
            Message m = activity.countdownHandler.obtainMessage(1);
            activity.countdownHandler.sendMessageDelayed(m, 1000);
        }
    }
}
