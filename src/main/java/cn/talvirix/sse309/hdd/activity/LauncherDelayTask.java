/*
 * Runnable that moves the launcher on by calling LauncherActivity.openNextPage whenever it runs.
 */
package cn.talvirix.sse309.hdd.activity;

class LauncherDelayTask implements Runnable {
    final LauncherActivity activity;

    LauncherDelayTask(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openNextPage();
    }
}
