/*
 * Confirm-dialog callback for the battery prompt that PromotionMainActivity.checkNetworkState
 * shows. Choice 1 calls BatteryNetConfig.closeBatteryLowNetConfig with the activity, and any other
 * choice does nothing.
 */
package com.evmeria.lock.promotion.ui.activity;

import com.evmeria.lock.data.BatteryNetConfig;
import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

class BatteryChoiceListener implements ConfirmDialogListener{
	final PromotionMainActivity activity;

	BatteryChoiceListener(PromotionMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(int choice) {
		if(choice == 1){
			BatteryNetConfig.closeBatteryLowNetConfig(activity);
		}
	}
}
