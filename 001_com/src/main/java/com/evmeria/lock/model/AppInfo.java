package com.evmeria.lock.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * 已安装应用
 * 
 */
public class AppInfo {

	public String name;
	public String packageName;
	public String className;
	public int versionCode;
	private Drawable icon;

	public Drawable getIcon() {
		return icon;
	}

	/**
	 * ignoreColorFilter: 图标按原样使用, 不加系统的颜色滤镜
	 */
	public static AppInfo fromPackageInfo(PackageInfo info, PackageManager pm, boolean ignoreColorFilter) {
		if (info == null || info.applicationInfo == null) {
			return null;
		}
		AppInfo app = new AppInfo();
		app.packageName = info.packageName;
		app.versionCode = info.versionCode;
		app.name = info.applicationInfo.loadLabel(pm).toString();
		app.icon = loadIcon(info.applicationInfo.loadIcon(pm), ignoreColorFilter);
		return app;
	}

	public static AppInfo fromResolveInfo(ResolveInfo info, PackageManager pm, boolean ignoreColorFilter) {
		if (info == null || info.activityInfo == null) {
			return null;
		}
		AppInfo app = new AppInfo();
		app.packageName = info.activityInfo.packageName;
		app.className = info.activityInfo.name;
		app.name = info.loadLabel(pm).toString();
		app.icon = loadIcon(info.loadIcon(pm), ignoreColorFilter);
		return app;
	}

	private static Drawable loadIcon(Drawable drawable, boolean ignoreColorFilter) {
		if (drawable != null && ignoreColorFilter) {
			drawable = drawable.mutate();
			drawable.clearColorFilter();
		}
		return drawable;
	}
}
