// Stand-in for the lock engine's com.ralvavex.engine.ApplicationListener (libGDX-like): the game
// that the backend runs (JoyGame).
package com.ralvavex.engine;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
