// Part of the lock-engine stand-in (com.ralvavex.engine, libGDX-like Android backend): the stand-in
// draws with android.graphics instead of GL, so a game that can be seen implements this.
package com.ralvavex.engine.backends.android;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface CanvasRenderer {
	void draw(Canvas canvas, int width, int height);

	/** A touch on the engine view; true when the game used it. */
	boolean touch(MotionEvent event, int width, int height);
}
