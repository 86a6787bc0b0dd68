/*
 * Applies the scene and theme changes announced by the shop broadcasts through ThemeManager's
 * internal apply methods, each called with false as its second argument. A null or empty action
 * returns at once.
 */
package com.evmeria.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.cache.ThemeRepository;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;

public class ThemeChangeNotifyReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(TextUtils.isEmpty(action)){
			return;
		}
		//主题商店的场景切换
		if(action.equals("com.ralvavex.main.shop.SENCE_CHANGED")){
			int id = intent.getIntExtra("extra_sence_id", -1);
			DIYSence sence = DiySenceUtil.findSence(context,id);
			ThemeManager.getInstance().applyDiyThemeInternal(sence, false);
		}
		//主题商店的主题切换
		else if(action.equals("com.ralvavex.main.shop.THEME_CHANGED")){
			// The theme package arrives under the senceId extra; the cached ThemeInfo is used when
			// present, and otherwise one is built from the package.
			String currentHome = intent.getStringExtra("senceId");
			ThemeInfo home = ThemeRepository.getTheme(currentHome);
			if(home == null){
				home = new AppDataManager(context).buildAppInfo(currentHome);
			}
			ThemeManager.getInstance().applyThemeInternal(home, false);
		}
	}
}
