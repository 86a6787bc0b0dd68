/*
 * On click, removes the edit guide overlay from its container and records in preferences that the
 * guide has been shown.
 */
package com.ralvavex.main.diy;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.ralvavex.res.Ids;

class GuideDismissListener implements View.OnClickListener {
	final LockDiyActivity activity;
	final ViewGroup container;
	final SharedPreferences prefs;

	GuideDismissListener(LockDiyActivity activity, ViewGroup container, SharedPreferences prefs) {
		this.activity = activity;
		this.container = container;
		this.prefs = prefs;
	}

	@Override
	public void onClick(View v) {
        container.removeView(container.findViewById(Ids.diy_edit_guide));
        // commit() writes synchronously, so the flag is stored before the click handler returns.
        prefs.edit().putBoolean("has_shown_diy_guide_layer", true).commit();
	}

}
