/*
 * Joins a reader's lines into one string and passes the network check through to NetworkMonitor.
 */
package cn.talvirix.sse309.hdd.util;

import cn.talvirix.sse309.hdd.common.NetworkMonitor;

import java.io.BufferedReader;
import java.io.IOException;

public class StreamReader {

	/** Reads every line, joined by '\n'. */
	public static String readAll(BufferedReader reader) throws IOException {
		StringBuilder builder = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			// Separators go only between lines, so lines "a" and "b" give "a\nb" with no trailing
			// newline; an empty reader gives "".
			if (builder.length() > 0) {
				builder.append('\n');
			}
			builder.append(line);
		}
		return builder.toString();
	}

	public static boolean isNetworkAvailable() {
		return NetworkMonitor.getInstance().isNetworkAvailable();
	}
}
