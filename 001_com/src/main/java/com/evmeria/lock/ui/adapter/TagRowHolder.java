/*
 * Keeps the TagItemHolder for each cell of one tag row, in left-to-right order.
 */
package com.evmeria.lock.ui.adapter;

import java.util.ArrayList;

class TagRowHolder {
	final TagAdapter adapter;

	TagRowHolder(TagAdapter adapter) {
		this.adapter = adapter;
		holders = new ArrayList();
	}

	public ArrayList holders;
}
