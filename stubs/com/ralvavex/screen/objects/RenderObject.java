// Stand-in for the "Joy" lock-script engine's com.ralvavex.screen.objects.RenderObject: a drawn
// object's position, rotation (degrees) and scale, with the engine's own spelling of "position".
package com.ralvavex.screen.objects;

import com.ralvavex.engine.math.Vector2;

public class RenderObject {
	private final Vector2 position = new Vector2();
	private float rotation;
	private float scaleX = 1;
	private float scaleY = 1;

	public void SetPositon(float x, float y) {
		position.x = x;
		position.y = y;
	}

	public Vector2 getPositon() {
		return position;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
}
