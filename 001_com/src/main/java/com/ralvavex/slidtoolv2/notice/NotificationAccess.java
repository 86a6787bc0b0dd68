package com.ralvavex.slidtoolv2.notice;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the user let the app read notifications: from API 18 one of its listener services is
 * enabled, before that its accessibility service (the system's settings name them).
 */
public class NotificationAccess {

	public static boolean isGranted(Context context) {
		String enabled = Settings.Secure.getString(context.getContentResolver(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
				? "enabled_notification_listeners" : Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
		if (enabled != null) {
			for (String name : enabled.split(":")) {
				ComponentName component = ComponentName.unflattenFromString(name);
				if (component != null && context.getPackageName().equals(component.getPackageName())) {
					return true;
				}
			}
		}
		return false;
	}
}
