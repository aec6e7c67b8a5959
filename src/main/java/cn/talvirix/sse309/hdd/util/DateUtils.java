package cn.talvirix.sse309.hdd.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times: "yyyy-MM-dd HH:mm:ss" (or a prefix of it) or Unix seconds.
 * Text that is neither comes back unchanged.
 */
public class DateUtils {

	/** "MM-dd HH:mm" */
	public static String formatTime(String time) {
		return format(time, "MM-dd HH:mm");
	}

	/** "yyyy-MM-dd" */
	public static String formatDate(String time) {
		return format(time, "yyyy-MM-dd");
	}

	public static String formatDate(int seconds) {
		return formatDate(String.valueOf(seconds));
	}

	/** "yyyyMMddHHmmss" of the given date, or of now when it is null (used for file names) */
	public static String getTimeString(Date date) {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(date == null ? new Date() : date);
	}

	static Date parse(String time) {
		if (time == null || time.trim().isEmpty()) {
			return null;
		}
		time = time.trim();
		if (time.matches("\\d{9,13}")) {
			long value = Long.parseLong(time);
			return new Date(time.length() > 10 ? value : value * 1000);
		}
		for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
			try {
				return new SimpleDateFormat(pattern, Locale.US).parse(time);
			} catch (ParseException ignored) {
			}
		}
		return null;
	}

	private static String format(String time, String pattern) {
		Date date = parse(time);
		return date == null ? (time == null ? "" : time) : new SimpleDateFormat(pattern, Locale.US).format(date);
	}
}
