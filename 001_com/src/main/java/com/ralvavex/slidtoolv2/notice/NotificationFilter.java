package com.ralvavex.slidtoolv2.notice;

import android.app.Notification;

/** A notification the panel lists: one the user can clear (not ongoing, not no-clear). */
public class NotificationFilter {

	public static boolean isValid(Notification notification) {
		return (notification.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR)) == 0;
	}
}
