/*
 * Builds a plain-text send intent whose message embeds Settings.width and opens a chooser from the
 * live launcher; PlatformBridge.onResume posts it.
 */
package com.ixlalia.boomdot.android;

import android.content.Intent;

import com.ixlalia.boomdot.Settings;

final class ShareRunnable implements Runnable {
	
	final PlatformBridge bridge;

	ShareRunnable(PlatformBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		try {
			// A null result makes startActivity below throw, which the catch swallows, so no
			// chooser appears.
			AndroidLauncher activity = AndroidLauncher.getInstance();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			String text = "我在【一个不漏】游戏中得分为：" + Settings.width + ", 下载地址http://apk.hiapk.com/appinfo/com.example.getcolor";
			shareIntent.putExtra(Intent.EXTRA_TEXT, text);
			shareIntent.putExtra(Intent.EXTRA_TITLE, "一个不漏游戏");
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent.createChooser(shareIntent, "分享"));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
