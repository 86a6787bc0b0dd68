// Stand-in for the lock engine's com.ralvavex.engine.Application (libGDX-like): what Gdx.app offers.
package com.ralvavex.engine;

public interface Application {
	/** Runs the runnable on the engine's thread, after the work already queued there. */
	void postRunnable(Runnable runnable);

	Graphics getGraphics();

	void log(String tag, String message);
}
