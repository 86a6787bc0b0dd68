/*
 * Runnable posted by LockScreenObserver.Clock that launches the clock from the owner's context.
 */
package com.ralvavex.main.main;

import com.evmeria.lock.util.AppUtil;

class ClockTask implements Runnable {
	
	final LockScreenObserver owner;
	
	ClockTask(LockScreenObserver owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		AppUtil.launchClock(owner.context);
	}
	
}
