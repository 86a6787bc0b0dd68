package com.evmeria.lock.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * One horizontal row of labels in a LabelPanelView, centred in the panel's column.
 */
class LabelRow extends LinearLayout {

	final LabelPanelView panel;

	LabelRow(LabelPanelView panel, Context context) {
		super(context);
		this.panel = panel;
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}
}
