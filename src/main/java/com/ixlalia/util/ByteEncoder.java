/*
 * Writes bytes as hex. Masking with 0xF handles the sign, so the byte -1 gives ff.
 */
package com.ixlalia.util;

public final class ByteEncoder {

	/**
	 * Lower-case hex, two digits a byte.
	 */
	public static String encode(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		return sb.toString();
	}
}
