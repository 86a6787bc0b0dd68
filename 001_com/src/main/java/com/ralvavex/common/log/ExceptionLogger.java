package com.ralvavex.common.log;

import android.util.Log;

/**
 * 记录捕获的异常
 */
public class ExceptionLogger {

	private static final String TAG = "ExceptionLogger";

	public static void log(Exception e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
