/*
 * Runnable posted by LockScreenObserver.Message that opens messaging from the owner's context.
 */
package com.ralvavex.main.main;

import com.evmeria.lock.util.AppUtil;

class MessageTask implements Runnable {
	
	final LockScreenObserver owner;
	
	MessageTask(LockScreenObserver owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		AppUtil.launchMessage(owner.context);
	}
	
}
