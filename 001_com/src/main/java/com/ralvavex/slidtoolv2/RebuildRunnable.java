package com.ralvavex.slidtoolv2;

/** Builds the folder column's entries again and redraws the cells, on the main thread. */
final class RebuildRunnable implements Runnable {

	final SlidToolViewV2 toolView;

	RebuildRunnable(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public void run() {
		if (toolView.initialized) {
			toolView.rebuildFolderItems();
			toolView.toolPanel.notifyDataSetChanged();
		}
	}
}
