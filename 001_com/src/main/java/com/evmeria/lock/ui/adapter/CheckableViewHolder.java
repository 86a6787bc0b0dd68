/*
 * Caches the title and checkbox of one CheckableListAdapter row, kept in the row's tag.
 */
package com.evmeria.lock.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckableViewHolder {
	final CheckableListAdapter adapter;
	CheckBox checkBox;
	TextView nameText;
	
	CheckableViewHolder(CheckableListAdapter adapter){
		this.adapter = adapter;
	}
}
