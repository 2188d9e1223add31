/*
 * Builds a fresh JSON body on every call from live sources: ANDROID_ID as uid, the package name,
 * today's yyyyMMdd and GameHolder's score. RankApi reuses this body and overwrites its score.
 */
package com.ixlalia.data;

import android.provider.Settings;

import com.ixlalia.app.ShareApplication;
import com.ixlalia.boomdot.GameHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the daily report tells the server: the device, the package, the day and the best score.
 */
public final class UpdateRequest {

	public JSONObject toJson() throws JSONException {
		ShareApplication app = ShareApplication.getInstance();
		JSONObject data = new JSONObject();
		// Identifies the device to the server; RankTest seeds other players with their own uid
		// values.
		data.put("uid", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
		data.put("pkg", app.getPackageName());
		data.put("date", DateUtils.formatNow("yyyyMMdd"));
		data.put("score", GameHolder.getScore());
		return data;
	}
}
