/*
 * Holds the views found once when a grid cell is inflated; it is stored as the cell's tag so that
 * later binds skip the lookups.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ThemeGridViewHolder {
	public View		itemView;
	public View		imageContainer;
	public ImageView	iconView;
	public TextView		nameText;
	public ImageView	tagFlag;
	public ImageView	downloadStatusIcon;
	public View     flagLayout;
	public ImageView    installedStatusIcon;
	final ThemeGridAdapter	adapter;

	ThemeGridViewHolder(ThemeGridAdapter themeGridAdapter) {
		adapter	= themeGridAdapter;
	}
}
