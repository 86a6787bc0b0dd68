package com.ralvavex.module.ui;

import android.view.View;

/**
 * Back button listener; it behaves like the system Back key by calling onBackPressed.
 */
class ModuleTypeSelectActivity$1 implements View.OnClickListener {
	
	final ModuleTypeSelectActivity activity;
	
	ModuleTypeSelectActivity$1(ModuleTypeSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
