/*
 * Performs a RequestSender call on an AsyncTask worker thread and passes the response string to
 * the callback on the main thread, or null if anything failed.
 */
package com.ixlalia.util;

import android.os.AsyncTask;

import com.ixlalia.request.RequestSender;

public final class RequestTask extends AsyncTask {

    RequestParams params;

    public RequestTask(RequestParams params) {
        this.params = params;
    }

    private String doRequest() {
        String result = null;

        if (params != null) {
            try {
                // encrypted selects the keyed send; when it is false the key is not used.
                if (!params.encrypted) {
                    result = RequestSender.send(params.content);
                } else {
                    result = RequestSender.send(params.content, params.key);
                }
            } catch (final Exception ex) {
                // Exceptions are printed and swallowed, so the callback receives null.
                ex.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        return doRequest();
    }

    @Override
    protected void onPostExecute(Object result) {
        if (params != null && params.callback != null) {
            params.callback.onResult((String) result);
        }
    }

}
