package com.ralvavex.slidtoolv2.folder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Gives the folder's grid the height of all its rows (a grid's wrap_content shows only one). */
final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final FolderLayout folderLayout;

	PreDrawListener(FolderLayout folderLayout) {
		this.folderLayout = folderLayout;
	}

	@Override
	public boolean onPreDraw() {
		View first = folderLayout.gridView.getChildAt(0);
		if (first == null) {
			return true;
		}
		int rows = (folderLayout.gridView.getCount() + 2) / 3;
		int height = rows * first.getHeight();
		ViewGroup.LayoutParams params = folderLayout.gridView.getLayoutParams();
		if (height > 0 && params.height != height) {
			params.height = height;
			folderLayout.gridView.setLayoutParams(params);
			return false;
		}
		return true;
	}
}
