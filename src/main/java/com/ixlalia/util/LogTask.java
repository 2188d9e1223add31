/*
 * A deferred log write that Logger's executor runs; the level check happens when it runs.
 */
package com.ixlalia.util;

import android.util.Log;

final class LogTask implements Runnable {
    final int level;
    final String tag;
    final String message;
    final Throwable throwable;

    LogTask(int level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = null;
    }

    @Override
    public void run() {
        // Android priorities rise from DEBUG 3 to ERROR 6, so the default threshold of ERROR drops
        // debug messages.
        if (Logger.logLevel <= level) {
            Log.println(level, this.tag, message + '\n'
                    + Log.getStackTraceString(throwable));
        }
    }
}
