package com.ralvavex.slidtoolv2;

/** Lays the window out again (the host's lock view changed). */
final class RelayoutRunnable implements Runnable {

	final SlidToolViewV2 toolView;

	RelayoutRunnable(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public void run() {
		toolView.folderList.requestLayout();
		toolView.requestLayout();
	}
}
