/*
 * Runs one background check for each of four alarm actions: an update check, a new-theme check,
 * version download preparation, or the DesignerStore digg-number check. A null or unrecognised
 * action does nothing.
 */
package com.evmeria.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evmeria.lock.data.DesignerStore;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.NewThemeChecker;
import com.evmeria.lock.util.UpdateChecker;
import com.evmeria.lock.util.VersionUpdater;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log("AlarmReceiver start");
		String action = intent.getAction();
		// The null check is needed because equals is called on the action itself.
		if(action != null){
			if(action.equals("com.hjoy.lock.checkupdate")){
				UpdateChecker.getInstance().checkUpdate(true, true);
			}else if(action.equals("com.hjoy.lock.check_new_themes")){
				NewThemeChecker.getInstance().checkNewThemes();
			}else if(action.equals("com.hjoy.lock.check_new_version")){
				VersionUpdater.getInstance(context).prepareDownload();
			}else if(action.equals("com.hjoy.lock.check_digg_num")){
				DesignerStore.getInstance(context).checkDiggNum();
			}
		}
	}
}
