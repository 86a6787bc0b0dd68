/*
 * Consumes every long click on an adapter item by returning true, but takes no action, so no
 * further long-click handling runs.
 */
package com.evmeria.lock.ui;

import android.view.View;
import android.widget.AdapterView;

class DesignerLongClickListener implements AdapterView.OnItemLongClickListener {
	DesignerLongClickListener(DesignerThemesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(final AdapterView parent, View view,
			final int position, long id) {
		return true;
	}

	private final DesignerThemesActivity activity;
}
