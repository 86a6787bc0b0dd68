/*
 * Lock listener created by PermissionClickListener: after a successful unlock on any channel it
 * shows a long toast with the closed-locker string, using the application context reached through
 * the parent's activity; failed and cancelled unlocks do nothing.
 */
package com.evmeria.lock.ui;

import android.widget.Toast;

import com.ralvavex.screen.lock.screenlock.R;

import com.evmeria.lock.listener.LockListener;

class ClosedLockerToastCallback implements LockListener {

	final PermissionClickListener parent;
	
	ClosedLockerToastCallback(PermissionClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onUnlockSuccess(int channel) {
		String toastMessage = parent.activity.getApplicationContext().getString(R.string.toast_closed_locker);
		Toast toast = Toast.makeText(parent.activity.getApplicationContext(), toastMessage, Toast.LENGTH_LONG);
		toast.show();
	}
	
	@Override
	public void onUnlockFailed(int channel) {

	}
	
	@Override
	public void onUnlockCancelled(int channel) {

	}

}
