package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import com.easemob.chat.EMMessage;

import java.util.Timer;

/**
 * Runs on the UI thread for MessageTimerTask: once the message has left the sending states, the
 * timer stops and the callback redraws.
 */
class UiUpdateRunnable implements Runnable {
    private final ChatAdapter.RefreshCallback callback;
    private final EMMessage message;
    private final Timer timer;
    final MessageTimerTask owner;

    UiUpdateRunnable(MessageTimerTask task, ChatAdapter.RefreshCallback refreshCallback, EMMessage msg, Timer t) {
        owner = task;
        callback = refreshCallback;
        message = msg;
        timer = t;
    }

    @Override
    public void run() {
        if (message.status == EMMessage.Status.SUCCESS || message.status == EMMessage.Status.FAIL) {
            timer.cancel();
            callback.onRefresh(message);
        }
    }
}
