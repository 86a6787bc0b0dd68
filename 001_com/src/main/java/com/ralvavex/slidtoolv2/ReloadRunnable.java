package com.ralvavex.slidtoolv2;

/** Loads the slide tool's items again (after the server's config changed). */
final class ReloadRunnable implements Runnable {

	final SlidToolViewV2 toolView;

	ReloadRunnable(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public void run() {
		new LoadRunnable(toolView).run();
	}
}
