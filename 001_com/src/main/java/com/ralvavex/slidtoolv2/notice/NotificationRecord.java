package com.ralvavex.slidtoolv2.notice;

import android.app.PendingIntent;

/** A posted notification as the panel keeps it: its app, tag and id, title, text, time and intent. */
public class NotificationRecord {

	private final String packageName;
	private final String tag;
	private final int id;
	private final String title;
	private final String content;
	private long time;
	private PendingIntent contentIntent;

	public NotificationRecord(String packageName, String title, String content) {
		this(packageName, null, 0, title, content);
	}

	public NotificationRecord(String packageName, String tag, int id, String title, String content) {
		this.packageName = packageName;
		this.tag = tag;
		this.id = id;
		this.title = title;
		this.content = content;
		this.time = System.currentTimeMillis();
	}

	public String getPackageName() {
		return packageName;
	}

	public String getTag() {
		return tag;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public PendingIntent getContentIntent() {
		return contentIntent;
	}

	public void setContentIntent(PendingIntent contentIntent) {
		this.contentIntent = contentIntent;
	}
}
