/*
 * Menu click handler that opens ThemeLauncher screen 5 when the lock is off; when it is on, it
 * opens screen 6 with a ClosedLockerToastCallback, which toasts after a successful unlock.
 */
package com.evmeria.lock.ui;

import android.view.View;

import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.model.MenuItem;
import com.evmeria.lock.util.LockPrefs;

class PermissionClickListener implements View.OnClickListener {

	final LockMainActivity activity;
	final MenuItem item;
	
	PermissionClickListener(LockMainActivity activity, MenuItem item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		try {
			if(!LockPrefs.isLockEnabled()) {
				ThemeLauncher.open(activity.context, 5);
			} else {
				ThemeLauncher.openWithCallback(activity, 6, new ClosedLockerToastCallback(this));
			}
			
			activity.hideMenu();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs even if the launch or hideMenu threw.
		activity.performMenuAction(item.action);
	}

}
