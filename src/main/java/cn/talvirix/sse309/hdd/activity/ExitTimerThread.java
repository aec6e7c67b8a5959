package cn.talvirix.sse309.hdd.activity;

/**
 * Ends MainActivity's "press Back again to exit" window: two seconds after the first Back it
 * clears exitPending, so a later Back asks again.
 */
class ExitTimerThread extends Thread {

    private static final long EXIT_WINDOW_MS = 2000;

    final MainActivity activity;

    ExitTimerThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(EXIT_WINDOW_MS);
        } catch (InterruptedException e) {
            return;
        }
        activity.exitPending = false;
    }
}
