/*
 * Handles a confirm dialog's button: option 1 opens an action through AppUtil with the activity's
 * context, and any other option does nothing.
 */
package com.evmeria.lock;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;
import com.evmeria.lock.util.AppUtil;

class OptionListener implements ConfirmDialogListener {
	final  MainActivity activity;

	OptionListener(MainActivity mainActivity)
	{
		this.activity = mainActivity;
	}

	@Override
	public void onButtonClick(int option)
	{
		if (option == 1)
			AppUtil.openAction(this.activity.context);
	}
}
