/*
 * Forwards a click on a popup menu row to the click listener held by the MenuItem the row was
 * built from.
 */
package com.evmeria.lock.util;

import android.view.View;

import com.evmeria.lock.model.MenuItem;

final class MenuItemClickListener implements View.OnClickListener {
	final MenuItem item;

	MenuItemClickListener(MenuItem item) {
		this.item = item;
	}

	public void onClick(View v) {
		 item.clickListener.onClick(v);
	}
}
