package com.ralvavex.slidtoolv2;

import android.graphics.drawable.Drawable;

/** A tool picked up in edit mode: the window marks the drag and draws the picked cell once. */
final class RecommendHoverListener implements OnHoverCellListener {

	final SlidToolViewV2 toolView;

	RecommendHoverListener(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public Drawable onHoverCellCreated(Drawable drawable) {
		toolView.dragging = true;
		toolView.setVibrate(true);
		toolView.pendingDrawable = drawable;
		toolView.invalidate();
		return drawable;
	}
}
