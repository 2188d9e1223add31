/*
 * Reads a whole InputStream into a byte array in 2 KB chunks and closes the stream afterwards.
 */
package com.ixlalia.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {

    /**
     * 关闭IO流
     *
     * @param closeable closeable
     */
    private static void closeQuietly(final Closeable closeable) {
        // Null is ignored and close failures are only printed, so cleanup never throws.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * 读取输入流
     *
     * @param is is
     * @return bytes
     */
    public static byte[] readBytes(InputStream is) {
        final ByteArrayOutputStream baos;
        byte[] bytes = null;
        // A null stream returns null without reading anything.
        if (is != null) {
            baos = new ByteArrayOutputStream();
            final byte[] buffer = new byte[2048];

            int read;
            try {
                while ((read = is.read(buffer)) >= 0) {
                    baos.write(buffer, 0, read);
                }

                // Set only after the loop ends, so any read failure leaves the result null.
                bytes = baos.toByteArray();
            } catch (final Exception ex) {
                ex.printStackTrace();
            } finally {
                // Runs on success and on failure alike, so callers must not reuse the stream.
                closeQuietly(is);
                closeQuietly(baos);
            }
        }

        return bytes;
    }

}
