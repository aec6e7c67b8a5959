/*
 * Drives the resend countdown on ForgetPasswActivity's code button. Each message with what 1
 * decrements the activity's counter, relabels the button and posts the next tick one second later.
 * The button stays unclickable until the counter reaches zero. Starting from 60, the round ends
 * after 60 ticks.
 */
package cn.talvirix.sse309.hdd.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final ForgetPasswActivity activity;

    CountdownHandler(ForgetPasswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.countdown--;
                activity.achieveButton.setText("重新获取"+activity.countdown+"秒");
                // At zero the button is enabled again and the counter goes back to 60, ready for
                // another round.
                if (activity.countdown > 0) {
                    Message message = activity.handler.obtainMessage(1);
                    activity.handler.sendMessageDelayed(message, 1000);
                    activity.achieveButton.setClickable(false);
                } else {
                    activity.achieveButton.setClickable(true);
                    activity.countdown = 60;
                    activity.achieveButton.setText("点击重新获取");
                }
                break;
        }
        super.handleMessage(msg);
    }
}
