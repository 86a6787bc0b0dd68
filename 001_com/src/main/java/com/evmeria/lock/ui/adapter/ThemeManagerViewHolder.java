/*
 * Keeps the views of one theme manager cell. ThemeManagerAdapter.getView creates it and stores it
 * as the row's tag so recycled rows reuse it.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ThemeManagerViewHolder {

	public View container;
	public ImageView tagFlag;
	public ImageView icon;
	public TextView name;
	public ImageView deleteFlag;
	public TextView progress;

	private final ThemeManagerAdapter adapter;

	ThemeManagerViewHolder(ThemeManagerAdapter adapter){
		this.adapter = adapter;
	}
}
