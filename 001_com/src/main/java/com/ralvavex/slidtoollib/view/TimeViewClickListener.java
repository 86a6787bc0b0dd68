package com.ralvavex.slidtoollib.view;

import android.view.View;

/**
 * The clock's shortcut icon: its action is the host's, told through the ItemClickWatcher.
 */
public class TimeViewClickListener implements View.OnClickListener {

	final TopTimeView timeView;

	public TimeViewClickListener(TopTimeView timeView) {
		this.timeView = timeView;
	}

	@Override
	public void onClick(View v) {
		if (timeView.itemClickWatcher != null) {
			timeView.itemClickWatcher.onItemClick(v, null);
		}
	}
}
