/*
 * Ties a BannerAdController to the activity lifecycle: it is created and initialised in onCreate,
 * refreshes only between onResume and onPause, and is released in onDestroy. setContentView(int)
 * then points it at the layout's banner container, so subclasses must call super.onCreate before
 * setting content.
 */
package com.ixlalia.boomdot.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ixlalia.ad.BannerAdController;
import com.ixlalia.getcolor.R;

public class AdBaseActivity extends Activity {

	protected BannerAdController adHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adHelper = new BannerAdController(this);
		adHelper.init();
	}

	@Override
	protected void onDestroy() {
		adHelper.release();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adHelper.stopRefresh();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		adHelper.startRefresh();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

		// The inflated layout must hold this id as a RelativeLayout; a different view type throws
		// ClassCastException and a missing view passes null to the controller.
		RelativeLayout outerLayout = (RelativeLayout) findViewById(R.id.feiwo_banner_ll);
		
		adHelper.setContainer(outerLayout);
	}
}
