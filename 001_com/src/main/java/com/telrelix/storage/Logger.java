/*
 * Writes log lines tagged with the place they were called from, which it finds by reading a fresh
 * exception's stack trace. The three logging methods stay silent when AnalysisConfig.enabled is
 * false.
 */
package com.telrelix.storage;

import android.util.Log;

/**
 * 日志记录类
 */
public class Logger {

	public static String getCallerLocation() {
		StackTraceElement[] stack = new Exception()
				.getStackTrace();
		// Index 0 is this method and 1 is its direct caller, such as logInfo, so index 2 is the
		// code that called logInfo; calling this method directly points one frame further up.
		StackTraceElement caller = stack[2];
		StringBuffer buffer = new StringBuffer("[")
				.append(caller.getFileName()).append(" | ")
				.append(caller.getLineNumber()).append(" | ")
				.append(caller.getMethodName()).append("]");
		return buffer.toString();
	}

	public static void info(String msg) {
		if (AnalysisConfig.enabled) {
			Log.i(getCallerFile(),
					new StringBuilder("[").append(getCallerLine()).append("]")
							.append(msg).toString());
		}
	}

	public static void logInfo(String tag, String msg) {
		if (AnalysisConfig.enabled) {
			// The location is wrapped in brackets again, giving a line such as "[[Main.java | 42 |
			// run]]msg".
			Log.i(tag,
					new StringBuilder("[").append(getCallerLocation())
							.append("]").append(msg).toString());
		}
	}

	public static void logError(String tag, String msg) {
		if (AnalysisConfig.enabled) {
			Log.e(tag, new StringBuilder(String.valueOf(getCallerLine()))
					.append(msg).toString());
		}
	}

	public static String getCallerFile() {
		return new Exception().getStackTrace()[2].getFileName();
	}

	public static String getCallerLine() {
		StackTraceElement[] stack = new Exception()
				.getStackTrace();
		StackTraceElement caller = stack[2];
		StringBuffer buffer = new StringBuffer("[")
				.append(caller.getLineNumber()).append(" | ")
				.append(caller.getMethodName()).append("]");
		return buffer.toString();
	}

}
