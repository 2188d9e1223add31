/*
 * Base for records that round-trip through JSON: subclasses write themselves with toJson and fill
 * themselves with fromJson, and readJson is the one public way in, parsing the text first.
 */
package com.ixlalia.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A record kept as JSON.
 */
public abstract class DataInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract JSONObject toJson() throws JSONException;

	protected abstract void fromJson(JSONObject data) throws JSONException;

	public final void readJson(String text) throws JSONException {
		// The JSONObject constructor throws before fromJson runs when the text is not a JSON
		// object.
		fromJson(new JSONObject(text));
	}
}
