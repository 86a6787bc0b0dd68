package com.evmeria.lock.data;

import android.app.Activity;

import com.ralvavex.main.diy.DiySenceUtil;

/**
 * 打开 DIY 编辑页
 * 
 */
public class DiyLauncher {

	/**
	 * 用主题包 packageName 作为默认素材打开编辑页; finishCurrent 时关闭当前页面
	 */
	public static void start(Activity activity, String packageName, boolean finishCurrent) {
		DiySenceUtil.openPackageSence(activity, packageName);
		if (finishCurrent) {
			activity.finish();
		}
	}
}
