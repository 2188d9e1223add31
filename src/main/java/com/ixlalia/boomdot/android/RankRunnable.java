/*
 * Main-thread step after game over: if a live launcher exists, it publishes Settings.height to
 * RankConfig, installs the RankListener the first time through, and opens RankActivity.
 */
package com.ixlalia.boomdot.android;

import com.ixlalia.boomdot.Settings;
import com.ixlalia.rank.RankActivity;
import com.ixlalia.rank.RankConfig;

final class RankRunnable implements Runnable {
	
	final PlatformBridge bridge;

	RankRunnable(PlatformBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		AndroidLauncher activity = AndroidLauncher.getInstance();
		if(activity != null) {
			RankConfig.sharedValue = Settings.height;
			// GameDataManager.rankInitialized makes the callback install happen once per process
			// rather than once per game over.
			if(GameDataManager.rankInitialized == false) {
				GameDataManager.rankInitialized = true;
				RankConfig.sharedCallback = new RankListener();
			}
			RankActivity.start(activity);
		}
	}
}
