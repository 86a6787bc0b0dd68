/*
 * Row view tag holding the three cell holders of one grid row.
 */
package com.evmeria.lock.ui.adapter;

import java.util.ArrayList;

class RowHolder {
	final ThemeListAdapter adapter;
	public ArrayList items;

	RowHolder(ThemeListAdapter adapter) {
		this.adapter = adapter;
		items = new ArrayList();
	}
}
