/*
 * Menu click handler that opens the market URL built from the package name and saves a mark_flag
 * entry keyed by the activity's versionCode with value 2 and the installed version code, then runs
 * the menu action.
 */
package com.evmeria.lock.ui;

import android.view.View;

import com.evmeria.lock.database.PreferenceStore;
import com.evmeria.lock.model.MenuItem;
import com.evmeria.lock.util.AppUtils;

class MarkFlagClickListener implements View.OnClickListener {

	final LockMainActivity activity;
	final MenuItem item;
	
	MarkFlagClickListener(LockMainActivity activity, MenuItem item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		try {
			// Creates the store lazily, as the activity may not hold one yet.
			if(activity.preferenceStore == null) {
				activity.preferenceStore = new PreferenceStore(activity.context);
			}
			
			AppUtils.openInMarket(activity.context, AppUtils.buildMarketUrl(activity.getPackageName()));
			activity.preferenceStore.save("mark_flag_" + activity.versionCode, "2", "" + AppUtils.getPackageInfo(activity.getPackageName()).versionCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		activity.performMenuAction(item.action);
	}

}
