/*
 * Starts a BackgroundJob through AsyncCallbackTask on AsyncTask's shared pool, so several jobs may
 * run at once.
 */
package com.ixlalia.util;

import android.os.AsyncTask;

public final class TaskRunner {

	/**
	 * Runs the job's compute on the pool and hands its result to onResult on the main thread.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void execute(BackgroundJob job) {
		new AsyncCallbackTask(job).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
