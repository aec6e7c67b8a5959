package cn.talvirix.sse309.hdd.util;

import java.util.ArrayList;
import java.util.List;

/** Input checks of the forms, and a split that drops empty parts. */
public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** a mainland mobile number: 11 digits starting with 1 */
	public static boolean isPhoneNumber(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	public static boolean isMobileNumber(String s) {
		return isPhoneNumber(s);
	}

	public static boolean isValidPhone(String s) {
		return isPhoneNumber(s);
	}

	public static boolean isValidPhoneNumber(String s) {
		return isPhoneNumber(s);
	}

	/** 2 to 20 letters, digits, underscores or Chinese characters */
	public static boolean isValidUserName(String s) {
		return s != null && s.matches("[\\w\\u4e00-\\u9fa5]{2,20}");
	}

	public static boolean isValidUsername(String s) {
		return isValidUserName(s);
	}

	/** a non-negative number with at most two decimals */
	public static boolean isValidAmount(String s) {
		return s != null && s.matches("\\d+(\\.\\d{1,2})?");
	}

	public static boolean isValidEmail(String s) {
		return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 6 to 20 letters, digits, '_' or '-', starting with a letter */
	public static boolean isValidWechat(String s) {
		return s != null && s.matches("[a-zA-Z][\\w-]{5,19}");
	}

	/** the non-empty parts of s between separators; an empty array for null */
	public static String[] split(String s, String separator) {
		List<String> parts = new ArrayList<String>();
		if (s != null) {
			for (String part : s.split(java.util.regex.Pattern.quote(separator))) {
				if (part.length() > 0) {
					parts.add(part);
				}
			}
		}
		return parts.toArray(new String[parts.size()]);
	}
}
