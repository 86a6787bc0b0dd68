/*
 * Holds a built popup menu's container and its row views keyed by MenuItem id.
 */
package com.evmeria.lock.util;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class PopupMenuViews {
	public ViewGroup menuLayout;
	public SparseArray<View> itemViews;
}
