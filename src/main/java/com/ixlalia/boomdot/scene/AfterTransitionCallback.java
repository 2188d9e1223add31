/*
 * Action that calls GameImages.loadAssetBytes and then sets started on its TransitionLayer,
 * letting that layer's render go on to build the game layers.
 */
package com.ixlalia.boomdot.scene;

import com.ixlalia.boomdot.Action;
import com.ixlalia.boomdot.GameImages;

final class AfterTransitionCallback implements Action {
	final TransitionLayer owner;

	AfterTransitionCallback(TransitionLayer owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		GameImages.loadAssetBytes();
		owner.started = true;
	}
}
