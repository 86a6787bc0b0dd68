package com.ralvavex.slidtoolv2;

import android.view.View;

import com.ralvavex.slidtoolv2.folder.FolderData;

/**
 * An entry of the folder column, or a cell of the open folder: a folder opens in the folder popup;
 * an app or a server item opens as ItemClickListener opens it, and the popup closes.
 */
final class FolderClickListener extends ItemClickListener {

	FolderClickListener(SlidToolViewV2 toolView) {
		super(toolView);
	}

	@Override
	public void onClick(View view) {
		Object item = view.getTag();
		if (item instanceof FolderData && ((FolderData) item).isFolder()) {
			toolView.folderLayout.setVisibility(View.VISIBLE);
			toolView.folderLayout.setData((FolderData) item);
		} else {
			super.onClick(view);
			if (toolView.folderLayout != null && toolView.folderLayout.getData() != null) {
				toolView.folderLayout.setData(null);
			}
		}
	}
}
