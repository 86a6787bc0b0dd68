package com.ralvavex.main.main;

import com.evmeria.lock.util.AppUtil;

/**
 * Launches the phone app with the owner's context when the posted task runs.
 */
class PhoneCallTask implements Runnable {
	
	final LockScreenObserver owner;
	
	PhoneCallTask(LockScreenObserver owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		AppUtil.launchPhone(owner.context);
	}
	
}
