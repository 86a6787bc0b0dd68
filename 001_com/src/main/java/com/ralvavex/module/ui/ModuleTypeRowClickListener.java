/*
 * Click handler for the single row: it asks the module logic manager to show type "1" with the
 * R.string.spirit_pet title, UI type 1 and an empty module type, using the application context.
 */
package com.ralvavex.module.ui;

import android.view.View;

import com.ralvavex.module.ModuleEntry;
import com.ralvavex.module.R;

class ModuleTypeRowClickListener implements View.OnClickListener {
	
	final ModuleTypeSelectActivity activity;

	ModuleTypeRowClickListener(ModuleTypeSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		ModuleEntry.getModuleLogicManager()
        .showTypeUI(activity.getApplicationContext(), "1", activity.getString(R.string.spirit_pet), 1, "");
		
	}

}
