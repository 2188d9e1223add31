/*
 * restoreData and saveData are inverse paths between a DataInfo record and one preference string.
 * Saving turns the record's toJson text into HexXorCodec form under a fixed key, and restoring
 * reverses that into a fresh instance of the requested type.
 */
package com.ixlalia.app;

import com.ixlalia.data.DataInfo;
import com.ixlalia.util.HexXorCodec;

/**
 * Saved records: each one's JSON, encoded with HexXorCodec, in the app's preferences.
 */
public final class EncryptedDataStore {

	/**
	 * Both directions pass this same key to HexXorCodec.
	 */
	private static final String KEY = "getcolor";

	/**
	 * Null when nothing is saved under the key or the saved text cannot be read.
	 */
	public static <T extends DataInfo> T restoreData(String key, Class<T> type) {
		String saved = PrefsHelper.getString2(key);
		if (saved == null) {
			return null;
		}
		try {
			// newInstance needs an accessible no-argument constructor; a type without one ends in
			// the catch and yields null.
			T data = type.newInstance();
			data.readJson(HexXorCodec.decode(saved, KEY));
			return data;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void saveData(String key, DataInfo data) {
		try {
			// Failures are only printed, so a caller cannot tell whether the save happened.
			PrefsHelper.putString(key, HexXorCodec.encode(data.toJson().toString(), KEY));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
