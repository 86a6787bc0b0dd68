/*
 * Runnable that LockScreenObserver.Unlock posts to the main thread to launch the target described
 * in the JSON text.
 */
package com.ralvavex.main.main;

class UnlockMainThreadTask implements Runnable {
	
	final LockScreenObserver owner;
	final String text;
	
	UnlockMainThreadTask(LockScreenObserver owner, String text){
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run() {
		owner.launchFromJson(text);
	}
	
}
