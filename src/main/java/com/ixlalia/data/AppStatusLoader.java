/*
 * Runs a blocking GET, so callers must be off the main thread. A network failure, a non-200 reply
 * and unparsable JSON all end as null.
 */
package com.ixlalia.data;

import com.ixlalia.request.RequestSender;
import com.ixlalia.util.Constants;

public final class AppStatusLoader {

	/**
	 * Asks the game's server for the app's status; null when there is no readable answer.
	 */
	public static AppStatus load() {
		String answer = RequestSender.send(Constants.SERVER_URL + "?type=101");
		if (answer == null) {
			return null;
		}
		try {
			AppStatus status = new AppStatus();
			// A body that is not a JSON object throws here and ends in the catch.
			status.readJson(answer);
			return status;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
