package com.ralvavex.main.data;

/**
 * Wraps a single Object (an EventBus payload), given when the holder is made.
 */
public class ObjectHolder {
	private Object value;

	public ObjectHolder(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
	
}
