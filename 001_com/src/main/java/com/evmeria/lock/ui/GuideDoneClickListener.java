/*
 * Finishing the guide stores has_launched_shop as true in the default shared preferences, written
 * synchronously with commit, before going to the main screen.
 */
package com.evmeria.lock.ui;

import android.preference.PreferenceManager;
import android.view.View;

class GuideDoneClickListener implements View.OnClickListener {
	GuideDoneClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PreferenceManager
				.getDefaultSharedPreferences(activity.getApplicationContext())
				.edit().putBoolean("has_launched_shop", true)
				.commit();
		
		activity.goMain();
	}

	private final GuideActivity activity;
}
