/*
 * Singleton crash handler. initialize stores the context and the previous default handler and
 * installs this handler, but only once. On a crash, uncaughtException logs the error, saves a
 * report, starts CrashExitThread with the message and waits two seconds. It then passes the error
 * to the previous handler, or kills the process when there is none.
 */
package cn.talvirix.sse309.hdd.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * The app's uncaught-exception handler (started by AppData.initialize): it writes the stack trace
 * to a ".cr" file in the app's files dir, keeps the newest few, toasts the error and ends the
 * process.
 */
public class PushManager2 implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "PushManager2";
	/**
	 * At most five .cr files are kept; older ones are deleted after each save.
	 */
	private static final int MAX_REPORTS = 5;
	private static final PushManager2 INSTANCE = new PushManager2();

	Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;

	public static PushManager2 getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
		this.context = context;
		// Without this check, a second call would store this handler as its own previous handler,
		// and each crash would call it again without end.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error) {
		Log.e(TAG, "uncaught", error);
		saveReport(error);
		// String.valueOf turns a null message into the text "null".
		new CrashExitThread(this, String.valueOf(error.getMessage())).start();
		try {
			Thread.sleep(2000);
		} catch (InterruptedException ignored) {
		}
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, error);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}

	private void saveReport(Throwable error) {
		// context must already be set by initialize.
		File dir = context.getFilesDir();
		// Files are named by the millisecond time, so names of equal length sort in time order.
		try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".cr")))) {
			error.printStackTrace(out);
		} catch (Exception e) {
			Log.e(TAG, "cannot save the report", e);
		}
		File[] reports = dir.listFiles(new CrFileFilter(this));
		if (reports != null && reports.length > MAX_REPORTS) {
			// Sorting File objects compares their paths, which puts the oldest first; with seven
			// reports, the first two are deleted.
			java.util.Arrays.sort(reports);
			for (int i = 0; i < reports.length - MAX_REPORTS; i++) {
				reports[i].delete();
			}
		}
	}
}
