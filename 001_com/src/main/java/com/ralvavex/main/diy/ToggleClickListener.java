/*
 * Toggle button handler. While the button is selected it clicks the first tab button; otherwise it
 * steps the presenter to the next source.
 */
package com.ralvavex.main.diy;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final LockDiyActivity activity;

	ToggleClickListener(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.isSelected()) {
			activity.typeButtons[0].performClick();
		} else {
			activity.presenter.selectNextSorce();
		}
	}
}
