/*
 * A tap on the title toggles the category popup: it closes the popup when showing, otherwise shows
 * it centered on the tapped title.
 */
package com.ralvavex.main.diy.picker;

import android.view.View;

class SpinnerClickListener implements View.OnClickListener {
	final LargeSorceFragment fragment;

	SpinnerClickListener(LargeSorceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.categoryPopup.isShowing()) {
			fragment.categoryPopup.dismiss();
		} else {
			fragment.categoryPopup.showCentered(v);
		}
	}
}
