package com.evmeria.lock.util;

import android.widget.PopupWindow;

/**
 * What PopupMenuHelper.createPopupWindow builds: the window and the views of its items.
 */
public class PopupMenuResult {
	public PopupWindow popupWindow;
	public PopupMenuViews menuViews;
}
