/*
 * Menu click handler that posts message 1288 to the activity's handler and hides the menu, then
 * runs the menu item's action even if those steps threw.
 */
package com.evmeria.lock.ui;

import android.view.View;

import com.evmeria.lock.model.MenuItem;

class RefreshClickListener implements View.OnClickListener {

	final LockMainActivity activity;
	final MenuItem item;
	
	RefreshClickListener(LockMainActivity activity, MenuItem item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		try {
			activity.handler.sendEmptyMessage(1288);
			activity.hideMenu();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		activity.performMenuAction(item.action);
	}

}
