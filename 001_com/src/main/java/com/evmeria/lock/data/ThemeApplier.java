package com.evmeria.lock.data;

import android.content.Context;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;

/**
 * 点击一个主题或推荐应用: 已安装的主题直接应用, 已安装的应用直接打开;
 * 未安装时从市场 (down_type 2) 或自己下载。
 * 
 */
public class ThemeApplier {

	private static ThemeApplier instance;

	private final Context context;

	private ThemeApplier(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized ThemeApplier getInstance(Context context) {
		if (instance == null) {
			instance = new ThemeApplier(context);
		}
		return instance;
	}

	public void apply(ThemeInfo info) {
		if (info == null || info.packageName == null) {
			return;
		}
		if (AppUtil.isAppInstalled(context, info.packageName)) {
			if (info.isApp) {
				AppUtil.openApp(context, info.packageName);
			} else {
				ThemeManager.getInstance().applyTheme(info);
			}
		} else if (info.downloadType == 2 && AppUtils.isMarketUrl(info.marketUrl)) {
			AppUtils.openInMarket(context, info.marketUrl);
		} else {
			ThemeManager.getInstance().startDownloadOrPrompt(context, info, false);
		}
	}
}
