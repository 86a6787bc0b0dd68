/*
 * Dialog callback recording the outcome of a market prompt under mark_flag_ plus the activity's
 * versionCode, together with the installed version code: confirm opens the market URL for the
 * package and saves 2.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

import com.evmeria.lock.listener.DialogCallback;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Logger;

class MarkFlagDialogCallback implements DialogCallback {

	final LockMainActivity activity;
	
	MarkFlagDialogCallback(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(DialogInterface dialog) {
		try {
			AppUtils.openInMarket(activity.context, AppUtils.buildMarketUrl(activity.getPackageName()));
			
			activity.preferenceStore.save("mark_flag_" + activity.versionCode, "2", "" + AppUtils.getPackageInfo(activity.getPackageName()).versionCode);
		} catch(Exception e) {
			Logger.logException(e);
		}
	}
	
	@Override
	public void onClose() {
		// Close and cancel both save 1; unlike MarkFlagClickListener, this class never creates the
		// store, so activity.preferenceStore must already be set.
		activity.preferenceStore.save("mark_flag_" + activity.versionCode, "1", "" + AppUtils.getPackageInfo(activity.getPackageName()).versionCode);
	}

	@Override
	public void onCancel() {
		activity.preferenceStore.save("mark_flag_" + activity.versionCode, "1", "" + AppUtils.getPackageInfo(activity.getPackageName()).versionCode);
	}

}
