// Stand-in for the "Joy" lock-script engine's scene com.ralvavex.screen.JoyScene: the sprite batch
// that the scene's animations draw with.
package com.ralvavex.screen;

import com.ralvavex.engine.graphics.g2d.SpriteBatch;

public class JoyScene {
	private static final SpriteBatch globalBatch = new SpriteBatch();

	public static SpriteBatch GetGlobalBatch() {
		return globalBatch;
	}
}
