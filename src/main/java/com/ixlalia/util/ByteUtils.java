/*
 * Encodes with an explicit UTF-8 charset, whatever the platform default.
 */
package com.ixlalia.util;

import java.nio.charset.Charset;

public final class ByteUtils {

	/**
	 * The string's UTF-8 bytes.
	 */
	public static byte[] fromString(String s) {
		return s.getBytes(Charset.forName("UTF-8"));
	}
}
