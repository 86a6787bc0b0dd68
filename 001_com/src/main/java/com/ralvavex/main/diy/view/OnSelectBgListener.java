/*
 * Callback for the chosen background source button: 1 for cam, 2 for dcmi.
 */
package com.ralvavex.main.diy.view;

public interface OnSelectBgListener {
	
	void onSelectBg(int type);

}
