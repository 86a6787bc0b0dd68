package com.evmeria.lock.ui.adapter;

import android.app.Activity;
import android.view.View;

/**
 * A tap on a full-screen screenshot closes the screen that shows it.
 */
class ScreenShotClickListener implements View.OnClickListener {
	final ScenePagerAdapter adapter;

	ScreenShotClickListener(ScenePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.context instanceof Activity) {
			((Activity) adapter.context).finish();
		}
	}
}
