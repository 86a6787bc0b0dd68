package com.telrelix.storage;

import android.util.Log;

/**
 * 日志记录类
 */
public class Logger {

	/**
	 * Stack index 2 is right only when called through exactly one Logger method: [0] this method,
	 * [1] the Logger method, [2] its caller.
	 */
	public static String getCallerLocation() {
		StackTraceElement[] arrayOfStackTraceElement = new Exception()
				.getStackTrace();
		StackTraceElement localStackTraceElement = arrayOfStackTraceElement[2];
		StringBuffer localStringBuffer = new StringBuffer("[")
				.append(localStackTraceElement.getFileName()).append(" | ")
				.append(localStackTraceElement.getLineNumber()).append(" | ")
				.append(localStackTraceElement.getMethodName()).append("]");
		return localStringBuffer.toString();
	}

	/**
	 * The tag is the caller's file name; the text comes out as "[[42 | onCreate]]message".
	 */
	public static void info(String paramString) {
		if (AnalysisConfig.enabled) {
			Log.i(getCallerFile(),
					new StringBuilder("[").append(getCallerLine()).append("]")
							.append(paramString).toString());
		}
	}

	public static void logInfo(String paramString1, String paramString2) {
		if (AnalysisConfig.enabled) {
			Log.i(paramString1,
					new StringBuilder("[").append(getCallerLocation())
							.append("]").append(paramString2).toString());
		}
	}

	public static void logError(String paramString1, String paramString2) {
		if (AnalysisConfig.enabled) {
			// Unlike info, the prefix gets no extra brackets: "[42 | run]message".
			Log.e(paramString1, new StringBuilder(String.valueOf(getCallerLine()))
					.append(paramString2).toString());
		}
	}

	/**
	 * Called directly from info, so index 2 is info's caller.
	 */
	public static String getCallerFile() {
		return new Exception().getStackTrace()[2].getFileName();
	}

	public static String getCallerLine() {
		StackTraceElement[] arrayOfStackTraceElement = new Exception()
				.getStackTrace();
		StackTraceElement localStackTraceElement = arrayOfStackTraceElement[2];
		StringBuffer localStringBuffer = new StringBuffer("[")
				.append(localStackTraceElement.getLineNumber()).append(" | ")
				.append(localStackTraceElement.getMethodName()).append("]");
		return localStringBuffer.toString();
	}

}
