/*
 * When the category popup closes, the title is reset to the current category's name and the
 * spinner arrow points down again. The category must not be null at that point.
 */
package com.ralvavex.main.diy.picker;

import android.widget.PopupWindow;

import com.ralvavex.res.Drawables;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final LargeSorceFragment fragment;

	PopupDismissListener(LargeSorceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.titleBar.getTitleText().setText(
				fragment.category.getCategory_name());
		fragment.titleBar.getSpinnerIndicator().setImageResource(
				Drawables.diy_spinner_arrow_down);
	}
}
