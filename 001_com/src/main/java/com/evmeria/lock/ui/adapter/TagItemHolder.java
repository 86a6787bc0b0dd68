/*
 * Holds one tag cell's views: the cell root, its image, its title and its title indicator.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TagItemHolder {
	View row;
	ImageView icon;
	TextView title;
	View indicator;
	
	final TagAdapter adapter;
	
	TagItemHolder(TagAdapter adapter){
		this.adapter = adapter;
	}
}
