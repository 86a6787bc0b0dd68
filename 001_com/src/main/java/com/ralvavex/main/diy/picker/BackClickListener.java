package com.ralvavex.main.diy.picker;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final LargeSorceFragment fragment;

	BackClickListener(LargeSorceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// When getActivity() is null the click does nothing.
		if (fragment.getActivity() != null) {
			fragment.getActivity().onBackPressed();
		}
	}
}
