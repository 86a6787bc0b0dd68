package com.evmeria.lock.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evmeria.lock.util.Logger;

/**
 * 设置界面入口, 以及服务器下发的配置 (ConfigStore 保存的 xml 配置) 的读取
 * 
 */
public class ConfigManager {

	private static void startByName(Context context, String className, boolean newTask) {
		try {
			Intent intent = new Intent();
			intent.setClassName(context, className);
			if (newTask || !(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * 设置界面
	 */
	public static void openSettings(Context context, boolean newTask) {
		startByName(context, "com.evmeria.lock.MainActivity", newTask);
	}

	/**
	 * 高级设置 (低电量时关闭网络等)
	 */
	public static void openBatterySettings(Context context) {
		startByName(context, "com.evmeria.lock.ui.SetAdvancedActivity", false);
	}

	public static void openBatteryConfig(Activity activity) {
		openBatterySettings(activity);
	}

	/**
	 * 服务器配置中的值; 没有时为 null
	 */
	public static String getConfig(String key) {
		return ConfigStore.getValue(key);
	}

	public static String getString(String key) {
		return getConfig(key);
	}
}
