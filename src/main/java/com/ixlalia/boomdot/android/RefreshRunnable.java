/*
 * Posted by PlatformBridge.onStart; shows an interstitial on the live launcher and does nothing
 * when getInstance returns null.
 */
package com.ixlalia.boomdot.android;

import com.ixlalia.ad.InterstitialAdManager;

final class RefreshRunnable implements Runnable {
	
	final PlatformBridge bridge;

	RefreshRunnable(PlatformBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		AndroidLauncher activity = AndroidLauncher.getInstance();
		if(activity != null) {
			InterstitialAdManager.showInterstitial(activity);
		}
	}
}
