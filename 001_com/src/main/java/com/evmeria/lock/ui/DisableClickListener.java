/*
 * Menu click handler that opens the ConfigManager settings with a false flag, prints any failure,
 * and then always runs the menu item's action on the activity.
 */
package com.evmeria.lock.ui;

import android.view.View;

import com.evmeria.lock.data.ConfigManager;
import com.evmeria.lock.model.MenuItem;

class DisableClickListener implements View.OnClickListener {

	final LockMainActivity activity;
	final MenuItem item;
	
	DisableClickListener(LockMainActivity activity, MenuItem item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		try {
			ConfigManager.openSettings(activity.context, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		activity.performMenuAction(item.action);
	}

}
