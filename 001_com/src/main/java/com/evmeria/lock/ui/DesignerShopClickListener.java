/*
 * A click on the bound view passes the designer activity to ThemeLauncher.launch with the fixed
 * code 3.
 */
package com.evmeria.lock.ui;

import android.view.View;

import com.evmeria.lock.data.ThemeLauncher;

class DesignerShopClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		ThemeLauncher.launch(activity, 3);
	}

	private final DesignerThemesActivity activity;

	DesignerShopClickListener(DesignerThemesActivity activity) {
		this.activity = activity;
	}

}
