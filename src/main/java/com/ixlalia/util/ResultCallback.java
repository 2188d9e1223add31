/*
 * Receives a request's response string, which is null when the request failed.
 */
package com.ixlalia.util;

public interface ResultCallback {
    void onResult(String result);
}
