package com.evmeria.lock.util;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.telrelix.agent.TelrelixAgent;

/**
 * 统计工具类
 * Two forms of the same click event: (category, page, action, label) goes to the own analytics
 * (TelrelixAgent), (category, action, label, value) goes to Google Analytics.
 */
public class Analytics {

	/** category, event type, description, additional info */
	public static void trackEvent(Context context, String category, String type, String action, String label) {
		if (context == null) {
			return;
		}
		TelrelixAgent.writeEvent(context, category, type, action, label);
	}

	/** Google Analytics event: category, action, label, value */
	public static void trackEvent(Context context, String category, String action, String label, Long value) {
		if (context == null) {
			return;
		}
		EasyTracker.getInstance(context).send(MapBuilder.createEvent(category, action, label, value).build());
	}

	public static void trackEventValue(Context context, String category, String action, String label, Long value) {
		trackEvent(context, category, action, label, value);
	}

	public static void trackEventWithValue(Context context, String category, String action, String label, Long value) {
		trackEvent(context, category, action, label, value);
	}

	public static void trackValueEvent(Context context, String category, String action, String label, Long value) {
		trackEvent(context, category, action, label, value);
	}

	public static void onEvent(Context context, String category, String type, String action, String label) {
		trackEvent(context, category, type, action, label);
	}

	public static void onEventValue(Context context, String category, String action, String label, Long value) {
		trackEvent(context, category, action, label, value);
	}

	public static void onPageView(Context context, String category, String action, String page, Long value) {
		trackEvent(context, category, action, page, value);
	}

	public static void reportEvent(Context context, String category, String type, String action, String label) {
		trackEvent(context, category, type, action, label);
	}

	public static void reportEvent(Context context, String category, String action, String label, Long value) {
		trackEvent(context, category, action, label, value);
	}

	public static void sendGaEvent(Context context, String category, String type, String action, String label) {
		trackEvent(context, category, type, action, label);
	}

	public static void sendEvent(Context context, String category, String action, String label, Long value) {
		trackEvent(context, category, action, label, value);
	}

	/**
	 * A String last argument is the own-analytics form; a Long (or null) is the Google Analytics
	 * value.
	 */
	public static void logEvent(Context context, String category, String second, String third, Object last) {
		if (last instanceof String) {
			trackEvent(context, category, second, third, (String) last);
		} else {
			trackEvent(context, category, second, third, (Long) last);
		}
	}
}
