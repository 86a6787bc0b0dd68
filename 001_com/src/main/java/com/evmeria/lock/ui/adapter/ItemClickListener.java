/*
 * Handles a tap on an app cell. It forwards the app to the adapter's select listener when one is
 * set, otherwise launches the app's package, and then dismisses the lock screen in either case.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;

import com.evmeria.lock.model.AppInfo;
import com.evmeria.lock.util.AppLauncher;
import com.evmeria.lock.util.LockManager;

class ItemClickListener implements View.OnClickListener {
    final AppInfo item;
    final AppGridAdapter adapter;

    ItemClickListener(AppGridAdapter adapter, AppInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
    	if (null != adapter.itemListener) {
    		if (null != item) {
    			adapter.itemListener.onItemSelect(item);
    		}
    	} else {
    		if (null != item) {
                AppLauncher.launch(adapter.context, item.packageName);
            }
    	}
        LockManager.getInstance(adapter.context).dismiss();
    }
}
