package com.ralvavex.slidtoolv2.folder;

import android.view.animation.Animation;

/** The folder's enter animation ended: its cells are redrawn in place. */
final class AnimationEndListener implements Animation.AnimationListener {

	final FolderLayout folderLayout;

	AnimationEndListener(FolderLayout folderLayout) {
		this.folderLayout = folderLayout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		folderLayout.refresh();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
