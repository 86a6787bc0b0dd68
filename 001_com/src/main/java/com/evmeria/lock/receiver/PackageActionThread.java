/*
 * Turns a package broadcast into a queued task on a background thread. ACTION_PACKAGE_ADDED
 * enqueues with add=true, ACTION_PACKAGE_REMOVED enqueues with add=false, and any other action
 * enqueues nothing.
 */
package com.evmeria.lock.receiver;

import android.content.Intent;

class PackageActionThread extends Thread{
	final PackageStatusReceiver receiver;
	final String action;
	final String packageName;
	
	PackageActionThread(PackageStatusReceiver receiver, String action, String pkg){
		this.receiver = receiver;
		this.action = action;
		this.packageName = pkg;
	}
	@Override
	public void run() {
		if(action.equals(Intent.ACTION_PACKAGE_ADDED)){
			receiver.enqueueTask(packageName, true);
		}else if(action.equals(Intent.ACTION_PACKAGE_REMOVED)){
			receiver.enqueueTask(packageName, false);
		}
	}
}
