/*
 * Holds the subviews of one theme cell, looked up once when a row view is first built so later
 * binds skip findViewById.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	final ThemeListAdapter adapter;
	public View itemView; // root view of the item
	public ImageView iconView;
	public TextView nameView;
	public ImageView tagFlagView;
	public ImageView downloadStatusView; // download/update/applied status
	public ImageView installedStatusView; // installed/applied mark
	public View flagLayout;
	public View imgContainer;

	ItemViewHolder(ThemeListAdapter adapter) {
		this.adapter = adapter;
	}
}
