/*
 * Reversibly scrambles text: encode XORs each UTF-8 byte with the key bytes, repeating the key,
 * and writes two hex digits per byte; decode parses the pairs back and applies the same XOR, which
 * undoes itself.
 */
package com.ixlalia.util;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 简单的XOR编码器
 */
public final class HexXorCodec {

    /**
     * 将普通字串，转为密文
     *
     * @param input input
     * @param key   key
     * @return str
     */
    public static String encode(String input, String key) {
        String result = null;
        byte[] plain = null;
        try {
            plain = input.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An empty key makes the modulo below throw ArithmeticException for non-empty input.
        byte[] secretKey = key.getBytes();
        int length = plain.length;
        int keyLength = secretKey.length;

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < length; ++i) {
            // Example: 'A' (0x41) with key byte 'k' (0x6B) gives 0x2A, written "2a".
            plain[i] = (byte) (plain[i] ^ secretKey[i % keyLength]);
            String point = Integer.toHexString(plain[i] & 0xFF);
            point.toUpperCase(Locale.US);
            // Pads single digits, so 0x05 becomes "05" and every byte takes exactly two
            // characters.
            if (point.length() == 1) {
                sb.append("0").append(point);
            } else {
                sb.append(point);
            }
        }
        result = sb.toString();
        return result;
    }

    /**
     * 将密文转为普通字串
     *
     * @param encoded encoded
     * @param key     key
     * @return str
     */
    public static String decode(String encoded, String key) {
        String result = null;
        // 先将十六进制密文拆成byte[]，再与密钥异或解码
        int length = encoded.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            String c0 = encoded.substring(i * 2, i * 2 + 1);
            String c1 = encoded.substring(i * 2 + 1, i * 2 + 2);
            // Each hex digit decodes to 0..15, so "2a" becomes 2 << 4 | 10 = 42 (0x2A); a trailing
            // odd character is ignored.
            bytes[i] = (byte) (Byte.decode("0x" + c0) << 4 | Byte.decode("0x" + c1));
        }
        byte[] bkey = key.getBytes();
        int bl = bytes.length;
        int bkey1 = bkey.length;
        for (int i = 0; i < bl; i++) {

            bytes[i] = (byte) (bytes[i] ^ bkey[i % bkey1]);
        }
        try {
            result = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
