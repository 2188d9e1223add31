/*
 * Formats the current moment in the default time zone; Locale.US keeps the digits ASCII whatever
 * the device language.
 */
package com.ixlalia.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

	public static String formatNow(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
