/*
 * Opens the editor's large fragment, then logs that the component page was opened.
 */
package com.ralvavex.main.diy;

import android.view.View;

import com.ralvavex.main.diy.download.DiyTrackingHelper;

class StatisticsClickListener implements View.OnClickListener {
	final LockDiyActivity activity;

	StatisticsClickListener(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showLargeFragment();
		reportPageView();
	}

	/**
	 * Sends two tracking events for opening the component page, one through trackEventAsync and
	 * one through trackEvent, with their arguments in different positions.
	 */
	private void reportPageView() {
		DiyTrackingHelper.trackEventAsync(activity.getApplicationContext(), "DIY编辑页", "", "打开DIY组件管理页", null);
		DiyTrackingHelper.trackEvent(activity.getApplicationContext(), "DIY编辑页", "打开DIY组件管理页", null, null);
	}
}
