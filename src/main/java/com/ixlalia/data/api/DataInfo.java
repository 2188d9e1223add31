/*
 * A ranking answer that is also its own cache. fromJson reads either a server reply or a saved
 * copy, and toJson writes everything back, including the fetch time, so a restored board keeps its
 * original age and isStale can judge it. getUserRank finds the player's 1-based place by comparing
 * names along items in stored order.
 */
package com.ixlalia.data.api;

import com.ixlalia.boomdot.android.UserRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The server's answer to a ranking request, also kept as the cached board.
 */
public final class DataInfo extends com.ixlalia.data.DataInfo {

	private static final long serialVersionUID = 1L;

	/** How long a fetched board stays fresh. */
	static final long FRESH_MILLIS = 10 * 60 * 1000;

	public boolean success;
	public int code;
	public String message;
	public ArrayList<RankItem> items;
	/** The player as the board was fetched: nickname and the best score sent. */
	public UserRecord myRecord = new UserRecord();
	/**
	 * Set when the object is built; fromJson keeps this value unless the JSON has a time key,
	 * which saved copies always have.
	 */
	long time = System.currentTimeMillis();

	public boolean isStale() {
		// Example: a board fetched at 1000 ms turns stale once the clock passes 601000.
		return System.currentTimeMillis() - time > FRESH_MILLIS;
	}

	/**
	 * The player's place, counted in the board's current order, and nickname; null without a board.
	 */
	public static UserRank getUserRank(DataInfo dataInfo) {
		// A reply or cache without items gives no rank at all.
		if (dataInfo.items == null) {
			return null;
		}
		UserRank userRank = new UserRank();
		userRank.name = dataInfo.myRecord.name;
		userRank.rank = -1;
		for (int i = 0; i < dataInfo.items.size(); i++) {
			// Names are matched exactly and case-sensitively, and the first equal name wins.
			if (dataInfo.items.get(i).name.equals(userRank.name)) {
				// The loop index starts at 0 and the place at 1, so the top row gives 1.
				userRank.rank = i + 1;
				break;
			}
		}
		return userRank;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject data = new JSONObject();
		data.put("code", code);
		data.put("message", message);
		data.put("name", myRecord.name);
		// After RankApi.fetch this is the score that was sent, since fetch overwrites the value
		// read from the reply.
		data.put("score", myRecord.bestScore);
		data.put("time", time);
		// Without items no key is written, so a restored copy also has items null.
		if (items != null) {
			JSONArray list = new JSONArray();
			for (RankItem item : items) {
				list.put(new JSONObject().put("name", item.name).put("score", item.score));
			}
			data.put("items", list);
		}
		return data;
	}

	@Override
	protected void fromJson(JSONObject data) throws JSONException {
		// getInt throws when code is missing, so such an answer fails the whole read.
		code = data.getInt("code");
		// Only 200 counts as success; 404 and other codes still parse and reach the caller.
		success = code == 200;
		message = data.optString("message");
		// With the null default, a missing name stays null rather than empty.
		myRecord.name = data.optString("name", null);
		myRecord.bestScore = data.optInt("score");
		// Falls back to the construction time, so a server answer is aged from when it was parsed.
		time = data.optLong("time", time);
		JSONArray list = data.optJSONArray("items");
		if (list != null) {
			// A new list replaces any earlier one; a row missing name or score throws and aborts
			// the read.
			items = new ArrayList<RankItem>();
			for (int i = 0; i < list.length(); i++) {
				RankItem item = new RankItem();
				item.name = list.getJSONObject(i).getString("name");
				item.score = list.getJSONObject(i).getInt("score");
				items.add(item);
			}
		}
	}
}
