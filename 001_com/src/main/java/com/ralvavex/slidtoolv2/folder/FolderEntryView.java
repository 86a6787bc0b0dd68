package com.ralvavex.slidtoolv2.folder;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/** The open folder's box: touches inside it stay there (a touch outside closes the folder). */
final class FolderEntryView extends RelativeLayout {

	final FolderLayout folderLayout;

	FolderEntryView(FolderLayout folderLayout, Context context) {
		super(context);
		this.folderLayout = folderLayout;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
