/*
 * fetch makes one blocking round trip. It builds the daily-report body, overrides its score,
 * optionally adds a name, POSTs it and parses the reply into a ranking DataInfo. Side effects
 * happen only when the reply's code is 200: the nickname goes into the user record when one was
 * submitted, and the board is cached. A reply with any other code comes back uncached so the
 * caller can react, for example to 404.
 */
package com.ixlalia.data.api;

import com.ixlalia.app.EncryptedDataStore;
import com.ixlalia.boomdot.android.GameDataManager;
import com.ixlalia.data.UpdateRequest;
import com.ixlalia.request.RequestSender;
import com.ixlalia.util.Constants;

import org.json.JSONObject;

public final class RankApi {

	/**
	 * Sends the best score (and, with submitName, the nickname) to the game's server and returns its
	 * board; null when there is no readable answer. Code 404 means the player has no nickname yet.
	 * A successful answer is cached as "wtrank"; a nickname the server took is kept in the user
	 * record. previous is the board shown so far, which the answer replaces.
	 */
	public static DataInfo fetch(DataInfo previous, int score, boolean submitName, String nickname) {
		try {
			JSONObject request = new UpdateRequest().toJson();
			// Replaces the score UpdateRequest took from GameHolder with the one passed in.
			request.put("score", score);
			if (submitName) {
				request.put("name", nickname);
			}
			String answer = RequestSender.send(Constants.SERVER_URL + "?type=103", request.toString());
			if (answer == null) {
				return null;
			}
			DataInfo dataInfo = new DataInfo();
			dataInfo.readJson(answer);
			// The sent score overrides whatever the reply carried, so the cached board keeps what
			// this device reported.
			dataInfo.myRecord.bestScore = score;
			if (dataInfo.success) {
				if (submitName) {
					// The nickname is stored only after the server accepted it, so a rejected name
					// never reaches the user record.
					GameDataManager.user.name = nickname;
					EncryptedDataStore.saveData("game_user", GameDataManager.user);
				}
				EncryptedDataStore.saveData("wtrank", dataInfo);
			}
			return dataInfo;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
