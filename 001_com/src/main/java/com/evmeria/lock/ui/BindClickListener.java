/*
 * Handles a click on a menu entry: it first asks the shared VersionUpdater to run its
 * activity-start step, printing any failure, then always passes the entry's action to
 * LockMainActivity.performMenuAction.
 */
package com.evmeria.lock.ui;

import android.view.View;

import com.evmeria.lock.model.MenuItem;
import com.evmeria.lock.util.VersionUpdater;

class BindClickListener implements View.OnClickListener {

	final LockMainActivity activity;
	final MenuItem item;
	
	BindClickListener(LockMainActivity activity, MenuItem item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		try {
			VersionUpdater updater = VersionUpdater.getInstance(activity);
			updater.onActivityStart(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		activity.performMenuAction(item.action);
	}

}
