package com.ixlalia.ad;

/**
 * Stand-in for the ad service's interstitial pacing: there is no ad to pace.
 */
public final class InterstitialTimer {

	public static void reset() {
	}
}
