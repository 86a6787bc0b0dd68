/*
 * On the APPLY_THEME action, builds a ThemeInfo for the package_name extra through AppDataManager
 * and passes it to ThemeManager.switchToTheme. Other actions are ignored, and any exception is
 * printed.
 */
package com.evmeria.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.model.ThemeInfo;

public class ThemeApplyReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			if("com.ralvavex.main.APPLY_THEME".equals(intent.getAction())){
				String packageName = intent.getStringExtra("package_name");
				ThemeInfo info = new AppDataManager(context).buildAppInfo(packageName);
				ThemeManager.getInstance().switchToTheme(info);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
