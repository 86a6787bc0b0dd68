// Stand-in for the lock engine's com.ralvavex.engine.math.Vector2 (libGDX-like): a point.
package com.ralvavex.engine.math;

public class Vector2 {
	public float x;
	public float y;
}
