/*
 * Runs a one-second resend countdown on fetchCodeButton, keeping the remaining seconds in the
 * activity's countdownSeconds.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final WalletForgetPayPasswordActivity activity;

    CountdownHandler(WalletForgetPayPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The count drops before it is shown, so after a reset to 60 the first tick shows
                // 59.
                activity.countdownSeconds = activity.countdownSeconds - 1;
                activity.fetchCodeButton.setText("\u91CD\u65B0\u83B7\u53D6" + activity.countdownSeconds + "\u79D2");
                if (activity.countdownSeconds > 0) {
                    // While time remains, each tick posts the next message through timerHandler
                    // and keeps the button unclickable.
                    Message message = activity.timerHandler.obtainMessage(1);
                    activity.timerHandler.sendMessageDelayed(message, 1000L);
                    activity.fetchCodeButton.setClickable(false);
                } else {
                    activity.fetchCodeButton.setClickable(true);
                    // At zero the button is re-enabled and the count reset to 60 for the next run.
                    activity.countdownSeconds = 60;
                    activity.fetchCodeButton.setText("\u70B9\u51FB\u91CD\u65B0\u83B7\u53D6");
                }
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
