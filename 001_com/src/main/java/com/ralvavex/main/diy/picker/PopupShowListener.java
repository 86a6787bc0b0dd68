/*
 * Points the title bar's spinner arrow up when the category popup opens; PopupDismissListener
 * turns it back down.
 */
package com.ralvavex.main.diy.picker;

import com.ralvavex.res.Drawables;

class PopupShowListener implements com.ralvavex.main.diy.view.PopupShowListener {
	final LargeSorceFragment fragment;

	PopupShowListener(LargeSorceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPopupShown() {
		fragment.titleBar.getSpinnerIndicator().setImageResource(
				Drawables.diy_spinner_arrow_up);
	}
}
