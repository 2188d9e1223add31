/*
 * All reads and writes go to one private preferences file named getcolor, looked up through
 * ShareApplication.getInstance on every call, so the application's onCreate must have run first.
 */
package com.ixlalia.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public final class PrefsHelper {

	private static SharedPreferences prefs() {
		return ShareApplication.getInstance().getSharedPreferences("getcolor", Context.MODE_PRIVATE);
	}

	/**
	 * Null when nothing is stored under the key.
	 */
	public static String getString2(String key) {
		return prefs().getString(key, null);
	}

	public static void putString(String key, String value) {
		// commit writes to storage before returning, unlike apply.
		prefs().edit().putString(key, value).commit();
	}
}
