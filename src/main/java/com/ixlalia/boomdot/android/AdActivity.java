/*
 * Wraps the libGDX game view in a full-screen RelativeLayout and lays a 56dp-high banner container
 * over it, aligned to the bottom unless topBanner is true. updateBanner later hands that container
 * to BannerAdRouter. initialize builds the whole layout, so the banner container exists only after
 * it has run.
 */
package com.ixlalia.boomdot.android;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.ixlalia.ad.BannerAdRouter;

public class AdActivity extends AndroidApplication {

	RelativeLayout adBanner = null;
	
	/**
	 * Read once inside initialize, so a subclass must set it before calling initialize; left
	 * false, the banner is pinned to the bottom.
	 */
	protected boolean topBanner = false;

	@Override
	public final void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		View gameView = initializeForView(listener, config);
		// Requesting a window feature throws once content is already set, so the failure is logged
		// and the layout setup carries on.
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} catch (Exception ex) {
			log("AndroidApplication", "Content already displayed, cannot request FEATURE_NO_TITLE", ex);
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		RelativeLayout decorView = new RelativeLayout(this);
		FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-1, -1);
		// 17 is Gravity.CENTER, the sum of vertical centre 16 and horizontal centre 1.
		contentParams.gravity = 17;
		setContentView(decorView, contentParams);
		
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(-1, -1);
		// Match-parent params make the game fill the root; it is added first so the banner added
		// later draws over it.
		decorView.addView(gameView, adParams);
		
		adBanner = new RelativeLayout(this);
		// Converts 56dp to pixels for the current density, e.g. 112 px at density 2.0.
		int actionBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, actionBarHeight);
		if (!topBanner) {
			// -1 equals RelativeLayout.TRUE, which switches the bottom alignment rule on.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			adBanner.setGravity(Gravity.BOTTOM);
		}
		decorView.addView(adBanner, layoutParams);
	}

	public final void updateBanner() {
		// Null until initialize has run, so an early call does nothing.
		if(adBanner != null) {
			BannerAdRouter.showBanner(adBanner, this);
		}
	}
}
