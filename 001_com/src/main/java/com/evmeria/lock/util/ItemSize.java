package com.evmeria.lock.util;

/**
 * Width and height in pixels of a view, a picture or the screen.
 */
public class ItemSize {
	public int width;
	public int height;

	public ItemSize() {
	}

	public ItemSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
