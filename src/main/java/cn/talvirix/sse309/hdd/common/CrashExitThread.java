/*
 * Thread that shows a toast made of a fixed error prefix plus the given message, running its own
 * Looper so the toast can be posted from a background thread.
 */
package cn.talvirix.sse309.hdd.common;

import android.os.Looper;

import cn.talvirix.sse309.hdd.util.ToastUtil;

class CrashExitThread extends Thread {
    private final String message;
    final PushManager2 owner;

    CrashExitThread(final PushManager2 instance, final String possibleError) {
        super();
        owner = instance;
        message = possibleError;
    }

    @Override
    public void run() {
        // prepare() must come before the toast, which needs a Looper on the calling thread; loop()
        // then runs this thread's message queue.
        Looper.prepare();
        ToastUtil.showToast(owner.context, "程序出错，即将退出:\r\n" + message);
        Looper.loop();
    }
}
