/*
 * A unit of work: compute() runs off-thread, and the optional onResult() receives its value.
 */
package com.ixlalia.util;

public abstract class BackgroundJob<T> {

	public abstract T compute();
	
	public void onResult(T result) {
	}
}
