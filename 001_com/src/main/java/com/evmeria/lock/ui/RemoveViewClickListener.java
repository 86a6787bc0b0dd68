/*
 * Click handler that removes the clicked view from its parent, then applies the current item
 * loaded by AppDataManager through ThemeLauncher with a true flag; any exception is printed.
 */
package com.evmeria.lock.ui;

import android.view.View;
import android.view.ViewGroup;

import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ThemeLauncher;

class RemoveViewClickListener implements View.OnClickListener {

	final LockMainActivity activity;
	
	RemoveViewClickListener(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
			ViewGroup vg = (ViewGroup)v.getParent();
			vg.removeView(v);
			
			AppDataManager dataStore = new AppDataManager(activity);
			ThemeLauncher.apply(activity, dataStore.loadCurrentItem(), true);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
