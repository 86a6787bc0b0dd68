// Stand-in for the lock engine's com.ralvavex.engine.Graphics (libGDX-like).
package com.ralvavex.engine;

public interface Graphics {
	/** With false the scene is drawn only when asked (a message, a touch), not every frame. */
	void setContinuousRendering(boolean continuous);
}
