package com.ralvavex.slidtoolv2;

import android.view.View;

/**
 * The host's choice of the window's parts: the recommended apps, the folder column, the tool grid
 * and the edit button. A part it turns on shows as its own state allows (the recommended apps
 * only when their gates let them).
 */
final class VisibilityRunnable implements Runnable {

	final SlidToolViewV2 toolView;
	final boolean showRecommend;
	final boolean showFolder;
	final boolean show;
	final boolean showEditButton;

	VisibilityRunnable(SlidToolViewV2 toolView, boolean showRecommend, boolean showFolder, boolean show,
			boolean showEditButton) {
		this.toolView = toolView;
		this.showRecommend = showRecommend;
		this.showFolder = showFolder;
		this.show = show;
		this.showEditButton = showEditButton;
	}

	@Override
	public void run() {
		if (!showRecommend) {
			toolView.adLayout.setVisibility(View.GONE);
		}
		toolView.setVisibility(toolView.folderList, showFolder ? View.VISIBLE : View.GONE);
		toolView.toolGrid.setVisibility(show && !toolView.recommendInfos.isEmpty() ? View.VISIBLE : View.GONE);
		toolView.editButton.setVisibility(showEditButton ? View.VISIBLE : View.GONE);
	}
}
