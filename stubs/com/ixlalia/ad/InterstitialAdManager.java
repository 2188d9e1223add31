package com.ixlalia.ad;

import android.app.Activity;

/**
 * Stand-in for the ad service's interstitials: there is no ad to load or show.
 */
public final class InterstitialAdManager {

	public static void preload(Activity activity) {
	}

	public static void showInterstitial(Activity activity) {
	}
}
