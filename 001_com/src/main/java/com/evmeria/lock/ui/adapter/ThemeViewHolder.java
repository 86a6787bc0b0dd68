/*
 * Views of one ThemePackageGridAdapter cell, found once when the cell is inflated and kept in its
 * tag for later binds.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ThemeViewHolder {
	final ThemePackageGridAdapter adapter;
	
	public View root;
	public View imgContainer;
	public ImageView tagFlag;
	public View flagLayout;
	public ImageView downloadStatus;
	public ImageView installedStatus;
	public ImageView icon;
	public TextView nameText;
	
	ThemeViewHolder(ThemePackageGridAdapter adapter) {
		this.adapter = adapter;
	}
}
