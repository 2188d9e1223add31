/*
 * Hashes a string's UTF-8 bytes with MessageDigest and encodes the digest through ByteEncoder;
 * null or blank input yields null, and any failure surfaces as RuntimeException.
 */
package com.ixlalia.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class DigestUtils {

	/**
	 * 摘要编码
	 * 
	 * @param data
	 *            数据
	 * @return digest
	 */
	public static String digest(String data) {
		String result = null;

		// Whitespace-only input such as "  " also returns null, but non-blank input is hashed
		// untrimmed.
		if (data != null && data.trim().length() > 0) {
            try {
                result = digest2(data.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }

		return result;
	}

    private static String digest2(byte[] data) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] digestBytes = messageDigest.digest(data);
            return ByteEncoder.encode(digestBytes);
        } catch (final Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

}
