package com.ralvavex.slidtoolv2;

import android.view.View;
import android.widget.TextView;

/** Shows the lock entry's count on its badge (none at 0, "99+" above 99). */
final class LockCountRunnable implements Runnable {

	final SlidToolViewV2 toolView;
	final TextView badge;

	LockCountRunnable(SlidToolViewV2 toolView, TextView badge) {
		this.toolView = toolView;
		this.badge = badge;
	}

	@Override
	public void run() {
		int count = toolView.lockCount;
		badge.setText(count > 99 ? "99+" : "" + count);
		badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}
}
