/*
 * Runnable posted by LockScreenObserver.Calculator that opens the calculator from the owner's
 * context.
 */
package com.ralvavex.main.main;

import com.evmeria.lock.util.AppUtil;

class CalculatorTask implements Runnable {
	
	final LockScreenObserver owner;
	
	CalculatorTask(LockScreenObserver owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		AppUtil.launchCalculator(owner.context);
	}
	
}
