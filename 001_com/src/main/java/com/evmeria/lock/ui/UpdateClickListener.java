package com.evmeria.lock.ui;

import android.view.View;

import com.evmeria.lock.model.MenuItem;
import com.evmeria.lock.util.VersionUpdater;

/**
 * Menu item "update": starts the self-update. The menu action runs even if that throws.
 */
class UpdateClickListener implements View.OnClickListener {
	final LockMainActivity activity;
	final MenuItem item;

	UpdateClickListener(LockMainActivity activity, MenuItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		try {
			VersionUpdater.getInstance(activity.context).startUpdate(activity, false);
			activity.hideMenu();
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.performMenuAction(item.action);
	}
}
