/*
 * Runnable posted by LockScreenObserver.Camera that launches the camera from the owner's context.
 */
package com.ralvavex.main.main;

import com.evmeria.lock.util.AppUtil;

class CameraTask implements Runnable {
	
	final LockScreenObserver owner;
	
	CameraTask(LockScreenObserver owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		AppUtil.launchCamera(owner.context);
	}
	
}
