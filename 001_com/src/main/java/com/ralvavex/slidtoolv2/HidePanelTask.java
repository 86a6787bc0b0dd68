package com.ralvavex.slidtoolv2;

import com.ralvavex.slidtoolv2.notice.NoticeView;

/** Runs after the panel is hidden: the notice panel learns that the screen went dark. */
final class HidePanelTask implements Runnable {

	final SlidToolMainView mainView;

	HidePanelTask(SlidToolMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public void run() {
		NoticeView.setBlackFlag(true);
	}
}
