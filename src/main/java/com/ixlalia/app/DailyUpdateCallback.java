/*
 * A ResultCallback whose only effect is a single preferences write, made on any answer text.
 */
package com.ixlalia.app;

import com.ixlalia.data.DateUtils;
import com.ixlalia.util.ResultCallback;

/**
 * Once the server has answered the daily report, today's yyyyMMdd is stored under the key
 * AndroidLauncher reads, so the report goes once a day. No answer stores nothing.
 */
public final class DailyUpdateCallback implements ResultCallback {

	@Override
	public void onResult(String result) {
		// The content is not inspected; any answer text marks the day.
		if (result != null) {
			PrefsHelper.putString("vsr_c_update", DateUtils.formatNow("yyyyMMdd"));
		}
	}
}
