// Stand-in for the Umeng analytics agent MobclickAgent under its app-obfuscated name a_2 (an
// analytics service, not rebuilt): a(page) / b(page) open and close a page view, b(context) /
// a(context) resume and pause the session. It keeps the page that is open and sends nothing.
package com.umeng.a;

import android.content.Context;

public class a_2 {
	private static String page;

	public static void a(String pageName) {
		page = pageName;
	}

	public static void b(String pageName) {
		if (pageName != null && pageName.equals(page)) {
			page = null;
		}
	}

	public static void b(Context context) {
	}

	public static void a(Context context) {
	}
}
