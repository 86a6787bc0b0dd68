package com.ralvavex.slidtoolv2.folder;

import android.graphics.drawable.Drawable;

import com.ralvavex.slidtoolv2.OnHoverCellListener;

/** A cell of the open folder picked up: it is shown as it is while it moves. */
final class HoverCellListenerImpl implements OnHoverCellListener {

	final FolderLayout folderLayout;

	HoverCellListenerImpl(FolderLayout folderLayout) {
		this.folderLayout = folderLayout;
	}

	@Override
	public Drawable onHoverCellCreated(Drawable drawable) {
		return drawable;
	}
}
