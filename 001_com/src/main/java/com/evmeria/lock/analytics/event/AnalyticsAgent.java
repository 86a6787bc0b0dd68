/*
 * Builds analytics events and turns them into pipe-separated text for OfflineEventQueue. Each
 * factory sets a type, flag bits and a few payload fields. Its flags equal 1 << (type - 1), so the
 * queue can filter both live events and file lines against the server's conf mask. serialize
 * writes the type first, then the fields that type uses. Helpers queue feedback-label events and
 * look up the Google Analytics tracker.
 */
package com.evmeria.lock.analytics.event;

import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.LabelItem;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.PrefUtils;
import com.ralvavex.screen.lock.screenlock.R;

public class AnalyticsAgent {
	/**
	 * Bit mask checked against ServerInfo.conf; each factory sets it to the bit for its type.
	 */
	private int flags;
	private int type;
	private int subtype;
	private int value;
	private int extra;
	private String name;
	private String text;

	public static AnalyticsAgent forType5(int subtype)
	{
		AnalyticsAgent event = new AnalyticsAgent();
		event.type = 5;
		event.flags = 16;
		event.subtype = subtype;
		return event;
	}
	
	public static AnalyticsAgent forType6(int subtype)
	{
		AnalyticsAgent event = new AnalyticsAgent();
		event.type = 6;
		event.flags = 32;
		event.subtype = subtype;
		return event;
	}
	
	public static AnalyticsAgent forType8(int subtype)
	{
		AnalyticsAgent event = new AnalyticsAgent();
		event.type = 8;
		event.flags = 128;
		event.subtype = subtype;
		return event;
	}
	
	/**
	 * Type 3 events differ only in subtype and extra. serialize writes both fields, so
	 * forSubtypeTwo gives "3|2|0".
	 */
	public static AnalyticsAgent forSubtypeAndExtra(int subtype, int extra)
	{
		AnalyticsAgent event = new AnalyticsAgent();
		event.flags = 4;
		event.type = 3;
		event.subtype = subtype;
		event.extra = extra;
		return event;
	}
	
	public static AnalyticsAgent forSubtypeTwo()
	{
		AnalyticsAgent event = new AnalyticsAgent();
		event.flags = 4;
		event.type = 3;
		event.subtype = 2;
		return event;
	}
	
	public static AnalyticsAgent forExtra(int extra) {
		AnalyticsAgent event = new AnalyticsAgent();
		event.flags = 4;
		event.type = 3;
		event.subtype = 1;
		event.extra = extra;
		return event;
	}
	
	public static AnalyticsAgent forNameValue(String name, int value)
	{
		AnalyticsAgent event = new AnalyticsAgent();
		event.name = name;
		event.flags = 1;
		event.type = 1;
		event.subtype = 1;
		event.value = value;
		return event;
	}

	public static AnalyticsAgent forNameText(String name, String text)
	{
		AnalyticsAgent event = new AnalyticsAgent();
		event.flags = 2;
		event.type = 2;
		event.name = name;
		event.text = text;
		return event;
	}
	
	/**
	 * isAdd picks subtype 1 or 2, so forNameFlag("x", false) serializes as "4|2|x".
	 */
	public static AnalyticsAgent forNameFlag(String name, boolean isAdd)
	{
		AnalyticsAgent event = new AnalyticsAgent();
		event.flags = 8;
		event.type = 4;
		event.name = name;
		event.subtype = isAdd ? 1 : 2;
		return event;
	}
	
	public int getFlags() {
		return flags;
	}
	
	/**
	 * Appends '|'-prefixed fields by type. A null name or text appears as the word null, and a
	 * type with no case gives just the type number.
	 */
	public String serialize() {
		String temp = "";
		try {
			temp += type;
			switch (type) {
			// forNameValue("a", 3) gives "1|1|a|3".
			case 1:
				temp += "|" + subtype;
				temp += "|" + name;
				temp += "|" + value;
				break;
			case 2:
				temp += "|" + name;
				temp += "|" + text;
				break;
			case 3:
				temp += "|" + subtype;
				temp += "|" + extra;
				break;
			case 4:
				temp += "|" + subtype;
				temp += "|" + name;
				break;
			case 5:
			case 6:
			case 8:
				temp += "|" + subtype;
				break;
			case 7:
				temp += "|" + subtype;
				break;
			// Type 9 adds the current date as yyyyMMdd when serialize runs. An event kept in
			// memory therefore carries the day it is batched, not the day it was created.
			case 9:
				temp += "|" + subtype;
				if(subtype == 2){
					temp += "|" + value;
					temp += "|" + AppUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd");
				}else  if(subtype == 3){
					temp += "|" + value;
					temp += "|" + AppUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd");
				}else  if(subtype == 1){
					temp += "|" + name;
					temp += "|" + AppUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd");
				}
				break;
			}
		} catch (Exception e) {
			Logger.logException(e);
		}

		return temp;
	}
	
	/**
	 * GA
	 */
	public static void sendException(String log, boolean fatal){
		// Logs the message. Only when a tracker is found does it store the message in preferences
		// under "exception", keyed by the current time.
		EasyTracker tracker = getTracker();
		Log.d("Event", "sendException : " + log);
		if (tracker != null) {
			Log.d("Event", "sendException success");
			PrefUtils.recordEvent(ThemeRepository.context, "exception", "" + System.currentTimeMillis(),log );
		}
	}
	
	/** Secret (unlock password) settings: 1 pattern set, 2 digit password set, 3 cleared. */
	public static AnalyticsAgent secretEvent(int subtype) {
		return forType5(subtype);
	}

	/** Quick app (sprite) switch: 3 turned off, 4 turned on. */
	public static AnalyticsAgent quickAppEvent(int subtype) {
		return forType6(subtype);
	}

	/**
	 * Type 9, a tag of the feedback dialog: subtype 1 free text (name), 2 a feedback tag and 3 an
	 * advice tag (value = tag id).
	 */
	private static AnalyticsAgent forLabel(LabelItem item, int tagSubtype) {
		AnalyticsAgent event = new AnalyticsAgent();
		event.type = 9;
		event.flags = 256;
		// A positive id marks a predefined tag, sent as its number under the given subtype.
		// Otherwise the item's free text is sent as name under subtype 1.
		if (item.id > 0) {
			event.subtype = tagSubtype;
			event.value = item.id;
		} else {
			event.subtype = 1;
			event.name = item.text;
		}
		return event;
	}

	public static void logLabel(LabelItem item)
	{
		OfflineEventQueue.getInstance().add(forLabel(item, 2));
	}
	
	public static void logPair(String nameKey,String value)	{
	}

	public static void logLabelDetail(LabelItem item){
		OfflineEventQueue.getInstance().add(forLabel(item, 3));
	}
	
	public static EasyTracker getTracker() {
		// Returns null without a context. If EasyTracker has no instance, a tracker is first
		// created from the tracking id resource and the lookup is repeated.
		if(ThemeRepository.context != null){
			EasyTracker tracker = EasyTracker.getInstance(ThemeRepository.context);
			if(tracker == null){
				GoogleAnalytics.getInstance(ThemeRepository.context).getTracker(ThemeRepository.context.getResources().getString(R.string.ga_trackingId));
				tracker = EasyTracker.getInstance(ThemeRepository.context);
			}
			return tracker;
		}
		
		return null;
	}

	public static void logTiming(String category,long n){
	}
}
