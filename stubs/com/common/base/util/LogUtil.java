// Stand-in for com.common.base.util.LogUtil (a shared base library that is not part of this
// project): debug logging to android.util.Log.
package com.common.base.util;

import android.util.Log;

public class LogUtil {
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
