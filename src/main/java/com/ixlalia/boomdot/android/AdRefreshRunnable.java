/*
 * Runnable that calls updateBanner on the launcher it holds; AndroidLauncher posts it once to the
 * main handler six seconds after onCreate.
 */
package com.ixlalia.boomdot.android;

final class AdRefreshRunnable implements Runnable {
	
	final AndroidLauncher launcher;

	AdRefreshRunnable(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		launcher.updateBanner();
	}
}
