/*
 * Sends log messages to a single background thread as LogTask objects, so callers do not block on
 * output and messages keep the order they were submitted in; LogTask compares each priority with
 * logLevel before printing.
 */
package com.ixlalia.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 日志类
 */
public final class Logger {

	/**
	 * With the default of ERROR, debug() calls are queued but never printed.
	 */
	static int logLevel = Log.ERROR;

	private static final ThreadLocal<DateFormat> timeFormat = new ThreadLocal<DateFormat>();
	private static final ThreadLocal<DateFormat> dateTimeFormat = new ThreadLocal<DateFormat>();

	private static final Executor executor = Executors.newSingleThreadExecutor();

    private static void log(int priority, String tag, String message) {
        //格式化日期
        DateFormat df = timeFormat.get();
        // Each thread lazily creates its own formatter, because SimpleDateFormat is not
        // thread-safe.
        if (df == null) {
            df = new SimpleDateFormat("", Locale.getDefault());
            timeFormat.set(df);
        }
        df.format(new Date());

        //异步输出日志
        executor.execute(new LogTask(priority, tag, message));

	}

	/**
	 * 错误日志
	 *
	 * @param tag 标签
	 * @param message 消息
	 */
	public static void error(final String tag, final String message) {
		log(Log.ERROR, tag, message);
	}

	/**
	 * 调试日志
	 *
	 * @param tag 标签
	 * @param message 消息
	 */
	public static void debug(final String tag, final String message) {
		log(Log.DEBUG, tag, message);
	}

}
