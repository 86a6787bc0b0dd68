/*
 * Turns the activity's sprite lock switch off after a successful unlock, while failed and
 * cancelled unlocks leave the switch as it is.
 */
package com.evmeria.lock;

import com.evmeria.lock.listener.LockListener;

class LockSwitchListener implements LockListener {
	final  MainActivity activity;

	LockSwitchListener(MainActivity mainActivity)
	{
		this.activity = mainActivity;
	}

	@Override
	public void onUnlockSuccess(int j)
	{
		this.activity.spriteLockSwitch.setChecked(false);
	}

	@Override
	public void onUnlockFailed(int j)
	{
	}

	@Override
	public void onUnlockCancelled(int j)
	{
	}
}
