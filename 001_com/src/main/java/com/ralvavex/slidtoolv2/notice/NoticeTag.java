package com.ralvavex.slidtoolv2.notice;

/** The tag of a row of the notice list: its entry and, for an app's notices, the app. */
final class NoticeTag {

	NoticeItem item;
	String packageName;
}
