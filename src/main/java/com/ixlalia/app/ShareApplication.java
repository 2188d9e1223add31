/*
 * onCreate sets the static instance and main-thread Handler once per process before
 * GameDataManager.init. appStatus stays null until something assigns it, which LauncherTest waits
 * for.
 */
package com.ixlalia.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ixlalia.boomdot.android.GameDataManager;
import com.ixlalia.data.AppStatus;

/**
 * The application: holds the main handler and the app status, and loads the user record and the
 * game's host bridge before any activity creates the game.
 */
public class ShareApplication extends Application {

	private static ShareApplication instance;
	public static Handler mainHandler;
	public static AppStatus appStatus;

	public static ShareApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before GameDataManager.init, since reading the saved user record goes through
		// PrefsHelper and so through getInstance.
		instance = this;
		// Lets background threads post work to the UI thread.
		mainHandler = new Handler(Looper.getMainLooper());
		GameDataManager.init();
	}
}
