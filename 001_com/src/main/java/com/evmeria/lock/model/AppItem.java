package com.evmeria.lock.model;

/**
 * 底部快捷栏中的应用
 * 
 */
public class AppItem {

	public String packageName;
	public String className;
	public int iconRes;
	/** 1 本应用; 2 推荐应用 */
	public int type;
	public String title;
	public String iconUrl;
	public boolean isDefault;
	public boolean forceDefault;
	public boolean enabled;
	public boolean isAddItem;

	public AppItem(String packageName, String className, int iconRes, int type) {
		this.packageName = packageName;
		this.className = className;
		this.iconRes = iconRes;
		this.type = type;
	}
}
