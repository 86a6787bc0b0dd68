/*
 * Holds the views of one SenceManagerAdapter cell, found once in createViewHolder and reused on
 * every bind through the cell's tag; root is the whole cell.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SenceViewHolder {
	final SenceManagerAdapter adapter;
	public View root;
	public View imgContainer;
	public View addItem;
	public ImageView icon;
	public ImageView deleteFlag;
	public ImageView tagFlag;
	public ImageView downloadStatus;
	public TextView progressText;
	public TextView nameText;
	public ImageView appliedStatus;
	
	SenceViewHolder(SenceManagerAdapter adapter){
		this.adapter = adapter;
	}
}
