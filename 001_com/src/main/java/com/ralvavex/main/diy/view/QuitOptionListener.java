package com.ralvavex.main.diy.view;

/**
 * Set through QuitDialog; called before the dialog closes.
 */
public interface QuitOptionListener {
	/**
	 * option is 1 for abandon, 2 for save, 3 for new.
	 */
	void onQuitOption(int option);
}
