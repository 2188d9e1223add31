/*
 * Carries the game's callbacks into Android: asset reads go through GameDataManager.decrypt, score
 * reads and saves go through GameDataManager.user, and lifecycle events post Runnables to the main
 * handler that show an interstitial, open the ranking screen or launch a share chooser.
 * GameDataManager.init installs it as GameHolder.listener.
 */
package com.ixlalia.boomdot.android;

import android.content.res.Resources;

import com.ixlalia.app.ShareApplication;
import com.ixlalia.boomdot.Action;
import com.ixlalia.boomdot.GameCallback;
import com.ixlalia.boomdot.Settings;
import com.ixlalia.crackdef.GameCrackListener;
import com.ixlalia.util.IoUtils;
import com.ixlalia.util.PackageVerifier;
import com.ixlalia.util.TaskRunner;

import crack.listener.support.impl.CrackListenerFactory;

import java.io.IOException;

final class PlatformBridge implements GameCallback {
	
	@Override
	public final void setAction(Action r) {
		TaskRunner.execute(new CallbackTask(this, r));
	}

	@Override
	public final byte[] readAsset(String fileName) {
		ShareApplication app = ShareApplication.getInstance();
		Resources res = app.getResources();
		byte[] data = null;
		try {
			// On IOException data stays null, and null is returned after the check below.
			data = IoUtils.readBytes(res.getAssets().open(fileName));
			data = GameDataManager.decrypt(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The flag is set before comparing, so the package-name check runs only on the first asset
		// read; a mismatch throws there, and later reads skip the check.
		if(GameDataManager.signatureChecked == false) {
			GameDataManager.signatureChecked = true;
			String packageName = "com.example.getcolor";
			if(packageName.equals(app.getPackageName()) == false) {
				throw new NullPointerException();
			}
		}
		return data;
	}

	@Override
	public final int getScore() {
		// Requires GameDataManager.init to have loaded the record first, otherwise user is null.
		return GameDataManager.user.bestScore;
	}

	@Override
	public final void onStart() {
		ShareApplication.mainHandler.post(new RefreshRunnable(this));
	}

	@Override
	public final void onGameOver() {
		ShareApplication.mainHandler.post(new RankRunnable(this));
	}

	@Override
	public final void onNewHighScore() {
		// Saves the best score; setBestScore writes only when the value changed.
		GameDataManager.user.setBestScore(Settings.height);
		PackageVerifier.verifyPackage();
	}

	@Override
	public final void onResume() {
		ShareApplication.mainHandler.post(new ShareRunnable(this));
	}

	@Override
	public final GameCrackListener getCrackListener() {
		// getInstance returns null when no live launcher exists.
		return CrackListenerFactory.create(AndroidLauncher.getInstance());
	}
}
