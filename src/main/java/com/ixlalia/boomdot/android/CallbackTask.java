/*
 * BackgroundJob that runs the Action passed to PlatformBridge.setAction inside compute, skips a
 * null action and always yields a null result.
 */
package com.ixlalia.boomdot.android;

import com.ixlalia.boomdot.Action;
import com.ixlalia.util.BackgroundJob;

final class CallbackTask extends BackgroundJob
{

	final PlatformBridge bridge;
	final Action listener;
	
	CallbackTask(PlatformBridge bridge, Action listener) {
		this.bridge = bridge;
		this.listener = listener;
	}

	@Override
	public final Object compute() {
		if(listener != null) {
			listener.run();
			Action action =  listener;
		}
		return null;
	}
}
