/*
 * Runs the resend countdown on the verify button. Each message with what 1 takes one second off
 * countdownSeconds and shows it, then re-posts itself a second later while the count stays above
 * zero. At zero, it re-enables the button, resets the count to 60 and shows the retry label.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class VerifyCountdownHandler extends Handler {
    final ModifyPhoneNumActivity activity;

    VerifyCountdownHandler(ModifyPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        Log.e("event", "event=" + event);
        switch (msg.what) {
            case 1:
                activity.countdownSeconds--;
                activity.getVerifyButton.setText("重新获取" + activity.countdownSeconds + "秒");
                // Starting from 60, the first tick shows 59 and the 59th tick shows 1. The 60th
                // tick shows 0, and then the text is replaced by the retry label.
                if (activity.countdownSeconds > 0) {
                    Message m = activity.countdownHandler.obtainMessage(1);
                    activity.countdownHandler.sendMessageDelayed(m, 1000);
                    activity.getVerifyButton.setClickable(false);
                } else {
                    activity.getVerifyButton.setClickable(true);
                    activity.countdownSeconds = 60;
                    activity.getVerifyButton.setText("点击重新获取");
                }
                break;
        }
        super.handleMessage(msg);
    }
}
