/*
 * Clears PromotionMainActivity.batteryDialog when the battery dialog is dismissed, so the next
 * checkNetworkState call may show it again.
 */
package com.evmeria.lock.promotion.ui.activity;

import android.content.DialogInterface;

class BatteryDismissListener implements DialogInterface.OnDismissListener{
	final PromotionMainActivity activity;
	
	BatteryDismissListener(PromotionMainActivity activity){
		this.activity = activity;
	}					
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.batteryDialog = null;
	}
}
