package com.evmeria.lock.util;

import android.util.Log;

/**
 * 日志工具类
 * Log wrapper of the lock app. Messages without a tag go under TAG.
 */
public class Logger {
	public static final String TAG = "HjLock";

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void log(Throwable e) {
		Log.e(TAG, String.valueOf(e), e);
	}

	public static void debug(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void error(Throwable e) {
		Log.e(TAG, String.valueOf(e), e);
	}

	public static void logError(Throwable e) {
		error(e);
	}

	public static void logException(Throwable e) {
		error(e);
	}

	public static void printException(Throwable e) {
		error(e);
	}

	public static void logDebug(String msg) {
		debug(msg);
	}

	public static void logDebug(String tag, String msg) {
		debug(tag, msg);
	}

	public static void logInfo(String tag, String msg) {
		info(tag, msg);
	}

	public static void logMessage(String msg) {
		log(msg);
	}

	public static void logWithTag(String tag, String msg) {
		log(tag, msg);
	}

	public static void print(String msg) {
		log(msg);
	}

	public static void printWithTag(String tag, String msg) {
		log(tag, msg);
	}
}
