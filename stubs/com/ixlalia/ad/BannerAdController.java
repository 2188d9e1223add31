package com.ixlalia.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad service's banner controller: shows the placeholder banner in its container
 * and, while refreshing, shows it again every 30 s.
 */
public final class BannerAdController implements Runnable {

	final Activity activity;
	RelativeLayout container;
	Handler handler;

	public BannerAdController(Activity activity) {
		this.activity = activity;
	}

	public void init() {
		handler = new Handler(Looper.getMainLooper());
	}

	public void setContainer(RelativeLayout container) {
		this.container = container;
	}

	public void show() {
		if (container != null) {
			BannerAdRouter.showBanner(container, activity);
		}
	}

	public void startRefresh() {
		handler.postDelayed(this, 30000);
	}

	public void stopRefresh() {
		handler.removeCallbacks(this);
	}

	public void release() {
		stopRefresh();
		container = null;
	}

	@Override
	public void run() {
		show();
		handler.postDelayed(this, 30000);
	}
}
