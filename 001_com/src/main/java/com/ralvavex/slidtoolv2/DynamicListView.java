package com.ralvavex.slidtoolv2;

import android.content.Context;

/**
 * The folder column: ListViewAnimations' list whose rows are moved by a long press and drag.
 * Rows are long-clickable only in edit mode (EditClickListener).
 */
public class DynamicListView extends com.nhaarman.listviewanimations.widget.DynamicListView {

	public DynamicListView(Context context) {
		super(context);
		setLongClickable(false);
	}
}
