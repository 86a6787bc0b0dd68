package com.ralvavex.slidtoolv2;

import com.nhaarman.listviewanimations.widget.DynamicListView;

/** Told when a long-pressed cell is picked up to be moved: returns the drawable to show for it. */
public interface OnHoverCellListener extends DynamicListView.OnHoverCellListener {
}
