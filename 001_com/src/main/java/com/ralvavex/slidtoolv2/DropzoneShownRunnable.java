package com.ralvavex.slidtoolv2;

import android.view.View;

import com.ralvavex.slidtoolv2.notice.NoticeView;

/**
 * Applies the stored drop-zone flag to the overlay: the notice icon and its badge show or hide;
 * hidden, the notice panel it opens goes too.
 */
class DropzoneShownRunnable implements Runnable {

	final SlidToolMainView mainView;
	final boolean visible;

	DropzoneShownRunnable(SlidToolMainView mainView, boolean visible) {
		this.mainView = mainView;
		this.visible = visible;
	}

	@Override
	public void run() {
		SlidToolMainView.dropzoneEnabled = visible;
		if (mainView.noticeContainer != null) {
			mainView.noticeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
		if (!visible && NoticeView.getInstance() != null) {
			NoticeView.getInstance().hide();
		}
	}
}
