/*
 * Timer task that fires on the Timer's background thread. It moves the work onto the owner
 * activity's UI thread by posting a UiUpdateRunnable that carries this task, the refresh callback,
 * the message and the timer.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class MessageTimerTask extends TimerTask {
    private final ChatAdapter.RefreshCallback callback;
    private final Timer timer;
    private final EMMessage message;
    final ChatAdapter owner;

    MessageTimerTask(ChatAdapter chatAdapter, ChatAdapter.RefreshCallback refreshCallback, EMMessage msg, Timer t) {
        owner = chatAdapter;
        callback = refreshCallback;
        message = msg;
        timer = t;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new UiUpdateRunnable(this, callback, message, timer));
    }
}
