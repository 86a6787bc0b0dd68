/*
 * Confirm-dialog callback for the dialog that checkNetworkState shows on network type 8210. Choice
 * 1 opens the network settings through AppUtil, and any other choice does nothing.
 */
package com.evmeria.lock.promotion.ui.activity;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;
import com.evmeria.lock.util.AppUtil;

class NoNetChoiceListener implements ConfirmDialogListener{
	final PromotionMainActivity activity;

	NoNetChoiceListener(PromotionMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(int choice) {
		if(choice == 1){
			AppUtil.openNetworkSettings(activity);
		}
	}
}
