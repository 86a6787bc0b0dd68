// Stand-in for the Umeng analytics agent MobclickAgent (an analytics service, not rebuilt):
// onPageStart / onPageEnd open and close a page view, onResume / onPause the session. It keeps the
// page that is open and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	private static String page;

	public static void onPageStart(String pageName) {
		page = pageName;
	}

	public static void onPageEnd(String pageName) {
		if (pageName != null && pageName.equals(page)) {
			page = null;
		}
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
