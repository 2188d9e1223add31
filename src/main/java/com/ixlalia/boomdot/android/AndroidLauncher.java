/*
 * Main game activity: onCreate sizes the design screen, starts the GameScreen through
 * AdActivity.initialize, schedules the banner, starts the status and daily update requests, and
 * prepares interstitials. A weak static reference plus the destroyed flag let the Runnables and
 * the bridge find the live activity without keeping a dead one alive, while resumed tracks whether
 * it is in the foreground.
 */
package com.ixlalia.boomdot.android;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.ixlalia.ad.InterstitialAdManager;
import com.ixlalia.ad.InterstitialTimer;
import com.ixlalia.app.DailyUpdateCallback;
import com.ixlalia.app.PrefsHelper;
import com.ixlalia.app.ShareApplication;
import com.ixlalia.boomdot.GameScreen;
import com.ixlalia.data.DateUtils;
import com.ixlalia.data.UpdateRequest;
import com.ixlalia.input.DesignScreen;
import com.ixlalia.util.PackageVerifier;
import com.ixlalia.util.RequestParams;
import com.ixlalia.util.RequestTask;
import com.ixlalia.util.SignatureVerifier;
import com.ixlalia.util.TaskRunner;

import java.lang.ref.WeakReference;

import org.json.JSONException;

public class AndroidLauncher extends AdActivity {
	
	private static WeakReference<AndroidLauncher> instanceRef = null;
	/**
	 * Returns null when no instance was created, when the reference was collected, or after finish
	 * or onDestroy has set destroyed.
	 */
	public static AndroidLauncher getInstance() {
		AndroidLauncher launcher = instanceRef == null ? null : instanceRef.get();
		return launcher == null || launcher.destroyed ? null : launcher;
	}

	@Override
	public void onBackPressed() {
		// While the game-over screen shows, back is swallowed instead of closing the activity.
		if (!game.isGameOverShown()) {
			super.onBackPressed();
		}
	}
	
	GameScreen game;
	public boolean resumed = false, destroyed = false;
	boolean pending = false;
	
	@Override
	public void finish() {
		destroyed = true;
		super.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before anything below posts work that calls getInstance.
		instanceRef = new WeakReference<AndroidLauncher>(this);
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Uses the display's raw pixel dimensions.
		DesignScreen.resize(metrics.widthPixels, metrics.heightPixels); 

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;

		game = new GameScreen(this);
		// Must follow game creation; AdActivity.initialize builds the view and the banner
		// container that updateBanner later needs.
		initialize(game, config);
		
		ShareApplication.mainHandler.postDelayed(new AdRefreshRunnable(this), 6000);
		
		TaskRunner.execute(new UserInfoTask(this));
		DailyUpdateCallback callback = new DailyUpdateCallback();
		try {
			String key = "vsr_c_update";
			String lastTime = PrefsHelper.getString2(key);
			String currentTimeString = DateUtils.formatNow("yyyyMMdd");
			// The request is skipped only when the stored value equals today's yyyyMMdd string; a
			// missing stored value never matches, so the request is sent.
			if (currentTimeString.equals(lastTime) == false) {
				String url = "http://203.0.113.10:8599/actg2/?type=102";
				UpdateRequest jobConfig = new UpdateRequest();
				String jsonString = jobConfig.toJson().toString();
				RequestParams params = new RequestParams(url, jsonString, callback);
				RequestTask job = new RequestTask(params);
				try {
					// From Honeycomb on, plain execute runs AsyncTasks one after another, so the
					// thread pool executor lets this request run alongside other tasks.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						job.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
					else
					{
						job.execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		PackageVerifier.verifyPackage();
		
		InterstitialTimer.reset();
		InterstitialAdManager.preload(this);
		
		SignatureVerifier.verify(this);
	}

	@Override
	protected void onDestroy() {
		// Set before super so getInstance stops returning this activity during teardown.
		destroyed = true;
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		resumed = false;
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}
}
