package com.ralvavex.slidtoolv2.notice;

import android.content.Intent;

import com.ralvavex.slidtoolv2.reflect.AmessageBean;

/**
 * An entry of the notice panel: an app's notices (its latest record), a stored message, or the
 * placeholder that opens the access guide (its intent).
 */
public class NoticeItem {

	private final Intent intent;
	private final AmessageBean message;
	private final NotificationRecord record;

	public NoticeItem(Intent intent) {
		this(intent, null, null);
	}

	public NoticeItem(AmessageBean message) {
		this(null, message, null);
	}

	public NoticeItem(NotificationRecord record) {
		this(null, null, record);
	}

	private NoticeItem(Intent intent, AmessageBean message, NotificationRecord record) {
		this.intent = intent;
		this.message = message;
		this.record = record;
	}

	public Intent getIntent() {
		return intent;
	}

	public boolean isMessage() {
		return message != null;
	}

	public AmessageBean getMessage() {
		return message;
	}

	public NotificationRecord getRecord() {
		return record;
	}
}
