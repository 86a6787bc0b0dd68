/*
 * Caches a category row's title view, stored as that row's tag by CategoryAdapter.
 */
package com.ralvavex.main.diy.adapter;

import android.widget.TextView;

class CategoryViewHolder {

	final CategoryAdapter adapter;

	public TextView titleView;

	CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

}
