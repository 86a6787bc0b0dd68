package com.ralvavex.main.data;

/**
 * Wraps a single Object, which starts out null.
 */
public class ObjectHolder {
	private Object value;

	public Object getValue() {
		return value;
	}
	
}
