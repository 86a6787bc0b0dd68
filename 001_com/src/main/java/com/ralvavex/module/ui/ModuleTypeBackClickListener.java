/*
 * Click handler that sends a view click to its activity's back handling, so the top-bar back icon
 * acts like the system Back key.
 */
package com.ralvavex.module.ui;

import android.view.View;

class ModuleTypeBackClickListener implements View.OnClickListener {
	
	final ModuleTypeSelectActivity activity;
	
	ModuleTypeBackClickListener(ModuleTypeSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
