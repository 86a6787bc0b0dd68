/*
 * Holds one float value, obj_value, starting at 0, with plain accessors.
 */
package com.ralvavex.slidtoolv2.reflect;

public class AnimatorBean {
	private float obj_value = 0.0f;

	public float getObj_value() {
		return obj_value;
	}

	public void setObj_value(float obj_value) {
		this.obj_value = obj_value;
	}
}
