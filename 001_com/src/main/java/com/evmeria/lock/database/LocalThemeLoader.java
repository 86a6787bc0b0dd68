package com.evmeria.lock.database;

import android.content.Context;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.AppUtil;

import java.util.ArrayList;

/**
 * 把数据库中记录的已安装主题读入 ThemeRepository; 已卸载的从表中删除
 * 
 */
public class LocalThemeLoader {

	private final Context context;

	public LocalThemeLoader(Context context) {
		this.context = context;
	}

	public void load() throws Exception {
		AppInfoDao dao = new AppInfoDao(context);
		AppDataManager manager = new AppDataManager(context);
		ArrayList<String> packages = dao.getPackages(0);
		for (String pkg : packages) {
			if (!AppUtil.isAppInstalled(context, pkg)) {
				dao.deleteByPackage(pkg);
				continue;
			}
			if (ThemeRepository.getTheme(pkg) == null) {
				ThemeInfo info = manager.buildAppInfo(pkg);
				if (info != null) {
					ThemeRepository.saveTheme(info, true);
				}
			}
		}
	}
}
