/*
 * Click handler that closes the ranking screen by finishing the activity it was given.
 */
package com.ixlalia.rank;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final RankActivity activity;

	BackClickListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
