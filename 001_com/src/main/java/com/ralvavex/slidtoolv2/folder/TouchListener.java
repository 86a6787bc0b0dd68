package com.ralvavex.slidtoolv2.folder;

import android.view.MotionEvent;
import android.view.View;

/** Keeps the touches on the folder's box from closing the folder. */
final class TouchListener implements View.OnTouchListener {

	final FolderLayout folderLayout;

	TouchListener(FolderLayout folderLayout) {
		this.folderLayout = folderLayout;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
