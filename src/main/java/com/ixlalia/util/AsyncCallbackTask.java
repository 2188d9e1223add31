/*
 * Runs a BackgroundJob's compute() on the AsyncTask worker thread and passes its result to
 * onResult() on the main thread.
 */
package com.ixlalia.util;

import android.os.AsyncTask;

final class AsyncCallbackTask<T> extends AsyncTask<Object, Void, T> {

    private BackgroundJob<T> job;

    public AsyncCallbackTask(BackgroundJob<T> job) {
        super();
        this.job = job;
    }

    @Override
    protected T doInBackground(Object... params) {
        return this.job.compute();
    }

    @Override
    protected void onPostExecute(T result) {
        this.job.onResult(result);
    }

}
