package com.ralvavex.slidtoollib.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

/**
 * The last button: back to the app used last, the latest recent task of another app (nothing
 * when there is none).
 */
public class LastClickListener extends CallerClickListener {

	public LastClickListener(SystemCallerView callerView) {
		super(callerView, SystemChecker.TYPE_LAST);
	}

	@Override
	Intent createIntent(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RecentTaskInfo task : am.getRecentTasks(10, 0)) {
			Intent base = task.baseIntent;
			if (base != null && base.getComponent() != null
					&& !context.getPackageName().equals(base.getComponent().getPackageName())) {
				return new Intent(base);
			}
		}
		return null;
	}
}
