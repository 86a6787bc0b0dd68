/*
 * A click on the bound view calls loadThemes(true) on the designer activity, the refresh form of
 * the load.
 */
package com.evmeria.lock.ui;

import android.view.View;

class DesignerReloadClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		activity.loadThemes(true);
	}

	private final DesignerThemesActivity activity;

	DesignerReloadClickListener(DesignerThemesActivity activity) {
		this.activity = activity;
	}

}
