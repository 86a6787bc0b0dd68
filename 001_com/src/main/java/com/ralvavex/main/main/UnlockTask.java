/*
 * Runnable that LockScreenObserver.Unlock posts to the background to launch the target described
 * in the JSON text.
 */
package com.ralvavex.main.main;

class UnlockTask implements Runnable {
	
	final LockScreenObserver owner;
	final String text;
	
	UnlockTask(LockScreenObserver owner, String text){
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run() {
		owner.launchFromJson(text);
	}
	
}
