/*
 * Callback that receives a non-empty scene name confirmed in the save dialog.
 */
package com.ralvavex.main.diy.view;

public interface OnSaveNameListener {
	
	void onSave(String sceneName);

}
