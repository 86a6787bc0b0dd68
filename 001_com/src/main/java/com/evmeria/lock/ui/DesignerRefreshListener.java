/*
 * Links pull gestures to the designer list: starting a pull calls loadThemes(false), and ending a
 * pull sends message 77827 only while hasMore is true.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.refreshlist.OnPullEventListener;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

class DesignerRefreshListener implements OnPullEventListener {
	DesignerRefreshListener(DesignerThemesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullStart(PullToRefreshBase refreshView) {
		activity.loadThemes(false);
	}

	@Override
	public void onPullEnd(PullToRefreshBase refreshView) {
		if (activity.hasMore) {
			activity.handler
					.sendEmptyMessage(77827);
		}
	}

	private final DesignerThemesActivity activity;
}
