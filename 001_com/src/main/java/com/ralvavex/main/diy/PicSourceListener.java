/*
 * Receives the source picked in the dialog, drops the activity's dialog reference and passes the
 * source to launchSourceIntent (1 camera, 2 gallery).
 */
package com.ralvavex.main.diy;

import com.ralvavex.main.diy.view.OnSelectBgListener;

class PicSourceListener implements OnSelectBgListener {
	final PicActivity activity;

	PicSourceListener(PicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectBg(int source) {
		activity.loadingDialog = null;
		activity.launchSourceIntent(source);
	}
}
