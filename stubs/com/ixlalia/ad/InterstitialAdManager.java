package com.ixlalia.ad;

import android.app.Activity;

/**
 * Stand-in for the ad service's interstitials: preloading marks one ready, showing uses it up.
 * Nothing is drawn.
 */
public final class InterstitialAdManager {

	public static boolean ready = false;

	public static void preload(Activity activity) {
		ready = true;
	}

	public static void showInterstitial(Activity activity) {
		ready = false;
	}
}
