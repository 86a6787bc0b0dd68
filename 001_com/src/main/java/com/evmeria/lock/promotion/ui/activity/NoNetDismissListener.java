/*
 * Sets PromotionMainActivity.noNetDialog back to null on dismiss, which is what lets
 * checkNetworkState create that dialog again.
 */
package com.evmeria.lock.promotion.ui.activity;

import android.content.DialogInterface;

class NoNetDismissListener implements DialogInterface.OnDismissListener{
	final PromotionMainActivity activity;
	
	NoNetDismissListener(PromotionMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.noNetDialog = null;		
	}
}
