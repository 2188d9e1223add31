/*
 * Bundles one request's content, key and result callback; encrypted defaults to true, so
 * RequestTask sends with the key.
 */
package com.ixlalia.util;

public final class RequestParams {
    String key;
    String content;
    ResultCallback callback;
    int retries = 0;
    boolean encrypted = true;

    public RequestParams(String content, String key, ResultCallback callback) {
        this.key = key;
        this.content = content;
        this.callback = callback;
    }

}
