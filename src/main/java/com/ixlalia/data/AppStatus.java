/*
 * A two-field DataInfo whose toJson and fromJson use the same key names, so a status can be
 * written and read back.
 */
package com.ixlalia.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's status as the game's server reports it.
 */
public final class AppStatus extends DataInfo {

	private static final long serialVersionUID = 1L;

	public int code;
	public String message;

	@Override
	public JSONObject toJson() throws JSONException {
		return new JSONObject().put("code", code).put("message", message);
	}

	@Override
	protected void fromJson(JSONObject data) {
		// optInt and optString do not throw, so an answer lacking either key still loads, with
		// code 0 when code is missing.
		code = data.optInt("code");
		message = data.optString("message");
	}
}
