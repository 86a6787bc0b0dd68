package com.evmeria.lock.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evmeria.lock.listener.LockListener;
import com.evmeria.lock.ui.view.AvatarGraphPwdView;
import com.evmeria.lock.ui.widget.CusFigurePwdView;
import com.evmeria.lock.util.Logger;

/**
 * 设置界面入口, 以及服务器下发的配置 (ConfigStore 保存的 xml 配置) 的读取
 * 
 */
public class ConfigManager {

	private static void startByName(Context context, String className, boolean newTask) {
		startByName(context, new Intent(), className, newTask);
	}

	private static void startByName(Context context, Intent intent, String className, boolean newTask) {
		try {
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
	 * 打开商店首页: update 时开始应用的更新 (下载), settings 时转到设置; channel 不小于 0 时为进入渠道
	 */
	public static void launch(Context context, boolean update, boolean settings, boolean newTask, int channel) {
		Intent intent = new Intent();
		if (update) {
			intent.putExtra("action", "action_update");
		} else if (settings) {
			intent.putExtra("action", "action_setting");
		}
		if (channel >= 0) {
			intent.putExtra("enter_channel", channel);
		}
		startByName(context, intent, "com.evmeria.lock.ui.LockMainActivity", newTask);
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

	/**
	 * 锁屏上的图案密码 (解锁模式), 结果交给 listener
	 */
	public static View createSecureUnlockView(Context context, boolean cancelable, LockListener listener) {
		AvatarGraphPwdView view = new AvatarGraphPwdView(context);
		view.setMode(4);
		view.setCancelableWhenClickOutside(cancelable);
		view.setOnUnlockCallback(listener);
		return view;
	}

	/**
	 * 锁屏上的数字密码 (解锁模式), 结果交给 listener
	 */
	public static View createSimpleUnlockView(Context context, LockListener listener) {
		CusFigurePwdView view = new CusFigurePwdView(context);
		view.setMode(3);
		view.setOnUnlockCallback(listener);
		return view;
	}
}
