/*
 * Registered by ViewProxy.destroy: turns a resume into a finishing pause, then on dispose sets
 * paused and wakes the waiter.
 */
package com.ralvavex.view;

import com.ralvavex.engine.LifecycleListener;

final class PauseSyncListener implements LifecycleListener {

	@Override
	public void resume() {
		ViewProxy.app.doOnPause(true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
		synchronized(ViewProxy.lock) {
			ViewProxy.paused = true;
			ViewProxy.lock.notifyAll();
		}
	}
}
