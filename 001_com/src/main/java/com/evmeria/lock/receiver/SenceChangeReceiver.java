/*
 * Handles two DIY scene broadcasts. APPLY_SENCE switches LockPrefs into scene mode and applies the
 * scene found by the senceId extra. DELETE_SENCE reapplies this app's own package theme when the
 * deleted scene was the current one.
 */
package com.evmeria.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;

public class SenceChangeReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			if("com.ralvavex.main.diy.APPLY_SENCE".equals(intent.getAction())){
				if(!LockPrefs.isSenceMode()){
					LockPrefs.setSenceMode(true);
				}
				// A missing senceId extra gives -1, which is passed unchanged to
				// DiySenceUtil.findSence.
				int id = intent.getIntExtra("senceId",-1);
				Log.i("SenceId", "SenceId ==> " + id);
				DIYSence sence = DiySenceUtil.findSence(context, id);
				ThemeManager.getInstance().applyDiyTheme(sence);
			}else if ("com.ralvavex.main.diy.DELETE_SENCE".equals(intent.getAction())){
				if(intent.getBooleanExtra("is_delete_cur_sence", false)){
			    	ThemeManager.getInstance().applyThemeByPackage(context.getPackageName());
			    }
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
