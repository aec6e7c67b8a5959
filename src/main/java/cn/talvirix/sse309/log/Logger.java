package cn.talvirix.sse309.log;

import android.util.Log;

/**
 * <p>
 * 日志输出类
 * </p>
 * 
 */
public class Logger {
	/* 类标签前缀 */
	private static final String TAG_PREFIX = "xx:";
	/* Http日志标签前缀 */
	private static final String HTTP_TAG_PREFIX = "xx_Http:";

	/* true-输出日志;false-关闭日志 */
	private static boolean enabled = false;

	/**
	 * All members are static, so the class is never instantiated.
	 */
	private Logger() {
		/* 非实例化类 */
	}

	/**
	 * 启动或关闭日志
	 * 
	 * @param enabled
	 *            true-输出日志;false-关闭日志
	 */
	public static void setEnabled(boolean enabled) {
		// The flag starts false, so every method below writes nothing until setEnabled(true) is
		// called.
		Logger.enabled = enabled;
	}

	/**
	 * verbose输出
	 * 
	 * @param tag
	 *            类标签
	 * @param msg
	 *            信息
	 */
	public static void verbose(String tag, String msg) {
		if (enabled)
			Log.v(TAG_PREFIX + tag, msg);
	}

	/**
	 * debug输出
	 * 
	 * @param tag
	 *            标签
	 * @param msg
	 *            信息
	 */
	public static void debug(String tag, String msg) {
		if (enabled)
			Log.d(TAG_PREFIX + tag, msg);
	}

	/**
	 * info输出
	 * 
	 * @param tag
	 *            类标签
	 * @param msg
	 *            信息
	 */
	public static void info(String tag, String msg) {
		if (enabled)
			Log.i(TAG_PREFIX + tag, msg);
	}

	/**
	 * warn输出
	 * 
	 * @param tag
	 *            类标签
	 * @param msg
	 *            信息
	 */
	public static void warn(String tag, String msg) {
		if (enabled)
			Log.w(TAG_PREFIX + tag, msg);
	}

	/**
	 * error输出
	 * 
	 * @param tag
	 *            类标签
	 * @param msg
	 *            信息
	 */
	public static void error(String tag, String msg) {
		if (enabled)
			Log.e(TAG_PREFIX + tag, msg);
	}

	/**
	 * errorWithException输出
	 * 
	 * @param tag
	 *            类标签
	 * @param msg
	 *            信息
	 */
	public static void errorWithException(String tag, String msg, Exception e) {
		// The exception is only concatenated, so its toString() is logged without a stack trace,
		// and a null e prints "null".
		if (enabled)
			Log.e(TAG_PREFIX + tag, msg + " , Tip = " + e);
	}

	/**
	 * 不输出(用于隐藏)
	 * 
	 * @param tag
	 *            类标签
	 * @param msg
	 *            信息
	 */
	public static void silent(String tag, String msg) {
	}

	/**
	 * Http访问日志输出
	 * 
	 * @param tag
	 *            类标签
	 * @param msg
	 *            信息
	 */
	public static void http(String tag, String msg) {
		// Uses a separate prefix at info level, which lets logcat filters keep HTTP traffic apart
		// from class logs.
		if (enabled)
			Log.i(HTTP_TAG_PREFIX + tag, msg);
	}
}
