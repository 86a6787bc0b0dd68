package com.ralvavex.slidtoolv2;

import android.view.View;

/** The edit button: in edit mode the column's rows and the tool grid's cells can be dragged. */
final class EditClickListener implements View.OnClickListener {

	final SlidToolViewV2 toolView;

	EditClickListener(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public void onClick(View view) {
		boolean editing = !toolView.editButton.isSelected();
		toolView.editButton.setSelected(editing);
		toolView.folderList.setLongClickable(editing);
		toolView.toolGrid.setLongClickable(editing);
	}
}
