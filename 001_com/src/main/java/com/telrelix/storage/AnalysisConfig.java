/*
 * Process-wide mutable settings held in static fields; Logger reads enabled to decide whether its
 * logging methods write anything.
 */
package com.telrelix.storage;

import java.util.ArrayList;

import org.apache.http.client.CookieStore;

public class AnalysisConfig {

	public static CookieStore cookieStore;
	public static boolean enabled = true;

	public static int maxCount = 5;

	public static boolean flag = true;

	public static long shortInterval = 6 * 60;

	public static long longInterval = 24 * 60;

	public static ArrayList pendingList = new ArrayList();

}
