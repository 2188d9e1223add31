/*
 * An ImageView that spins without end once start is called and stops as soon as it is hidden.
 * Callers start it when they show it and only change the visibility to stop it.
 */
package com.ixlalia.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The spinner shown while the ranking is asked for.
 */
public final class RankLoadingView extends ImageView {

	public RankLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start() {
		// The pivot sits at half the view's own width and height, so the view turns about its
		// centre.
		RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// One turn a second; LinearInterpolator keeps the speed even, so the repeats join without
		// a pause.
		spin.setDuration(1000);
		spin.setRepeatCount(Animation.INFINITE);
		spin.setInterpolator(new LinearInterpolator());
		startAnimation(spin);
	}

	/** Hidden, it stops turning: a parent keeps drawing a child whose animation runs, even GONE. */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility != VISIBLE) {
			// Also drops the animation reference, which RankTest checks through getAnimation.
			clearAnimation();
		}
	}
}
