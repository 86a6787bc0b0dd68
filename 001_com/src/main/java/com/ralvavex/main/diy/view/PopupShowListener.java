/*
 * Callback fired after any show method of the category popup has displayed it.
 */
package com.ralvavex.main.diy.view;

public interface PopupShowListener {
	
	/**
	 * 当popup显示时调用，在不同调用显示的方法时，只要popup显示才会调用
	 */
	void onPopupShown();
}
