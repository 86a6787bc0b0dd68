package com.ralvavex.slidtoolv2;

import android.view.View;
import android.widget.TextView;

/** Shows the recommendations' count on their badge (none at 0, "99+" above 99). */
final class RecommendCountRunnable implements Runnable {

	final SlidToolViewV2 toolView;
	final TextView badge;

	RecommendCountRunnable(SlidToolViewV2 toolView, TextView badge) {
		this.toolView = toolView;
		this.badge = badge;
	}

	@Override
	public void run() {
		int count = toolView.recommendCount;
		badge.setText(count > 99 ? "99+" : "" + count);
		badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}
}
