package com.ixlalia.ad;

/**
 * Stand-in for the ad service's interstitial pacing: remembers when it was last reset.
 */
public final class InterstitialTimer {

	public static long resetAt;

	public static void reset() {
		resetAt = System.currentTimeMillis();
	}
}
