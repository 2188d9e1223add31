/*
 * Player record persisted through EncryptedDataStore under the key game_user and serialised as
 * JSON with the keys name and bscore.
 */
package com.ixlalia.boomdot.android;

import com.ixlalia.app.EncryptedDataStore;
import com.ixlalia.data.DataInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRecord extends DataInfo {
	
	private static final long serialVersionUID = -7112176475208206055L;

	/**
	 * Falls back to a fresh record, with bestScore 0 and name null, when nothing is stored.
	 */
	public static UserRecord load() {
		UserRecord userInfo = EncryptedDataStore.restoreData("game_user", UserRecord.class);
		if(userInfo == null) {
			userInfo = new UserRecord();
		}
		return userInfo;
	}
	
	public int bestScore = 0;
	public String name;

	@Override
	public final JSONObject toJson() throws JSONException {
		JSONObject data = new JSONObject();
		data.put("name", name);
		data.put("bscore", bestScore);
		return data;
	}

	/**
	 * Stores any different value, lower ones included: with 12 stored, 12 writes nothing while 9
	 * or 15 are saved.
	 */
	public final void setBestScore(int height) {
		if(height != bestScore) {
			bestScore = height;
			EncryptedDataStore.saveData("game_user", this);
		}
	}

	@Override
	protected final void fromJson(JSONObject data) {
		name = data.optString("name");
		// A missing bscore reads as 0, and optString yields an empty string for a missing name.
		bestScore = data.optInt("bscore", 0);
	}
}
