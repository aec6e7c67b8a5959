/*
 * Holds one ObjectMapper, built when the class loads, and getObjectMapper hands that same instance
 * to every caller.
 */
package cn.talvirix.sse309.hdd.util;

import com.fasterxml.jackson.databind.ObjectMapper;

/** The app's one Jackson mapper. */
public class JSON {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static ObjectMapper getObjectMapper() {
		return MAPPER;
	}
}
