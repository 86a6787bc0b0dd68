// Stand-in for the lock engine's com.ralvavex.engine.LifecycleListener (libGDX-like).
package com.ralvavex.engine;

public interface LifecycleListener {
	void resume();

	void pause();

	void dispose();
}
