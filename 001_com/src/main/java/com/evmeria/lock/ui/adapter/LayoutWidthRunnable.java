/*
 * Resizes a designer item's first-theme image so that its width follows its measured height and
 * the adapter's imageRatio.
 */
package com.evmeria.lock.ui.adapter;

import com.evmeria.lock.ui.view.DesignerItemLayout;

class LayoutWidthRunnable implements Runnable {
	final DesignerAdapter		adapter;
	final DesignerItemLayout		layout;
	
	LayoutWidthRunnable(DesignerAdapter designerAdapter, DesignerItemLayout designerItemLayout) {
		adapter		= designerAdapter;
		layout		= designerItemLayout;
	}

	@Override
	public void run() {
		try {
			// For example, a height of 300 with a ratio of 1.667 gives a width of 180, and the int
			// cast drops the fraction; any exception is only printed.
			int width = (int) (layout.getFirstThemeImage().getHeight() / adapter.imageRatio);
			layout.getFirstThemeImage().getLayoutParams().width = width;
			layout.getFirstThemeImage().requestLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
