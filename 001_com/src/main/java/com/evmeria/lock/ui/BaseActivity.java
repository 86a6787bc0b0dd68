package com.evmeria.lock.ui;

import android.support.v4.app.FragmentActivity;

import com.evmeria.lock.util.StringResources;

/**
 * 界面基类：按名称取字符串
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * 返回按钮使用带按下效果的图片
	 */
	protected boolean useBackSelector = true;

	private StringResources strings;

	/**
	 * 按名称取字符串
	 */
	public String getStringByName(String key) {
		if (strings == null) {
			strings = StringResources.getInstance(this);
		}
		return strings.getString(key);
	}

	public String getLabel(String key) {
		return getStringByName(key);
	}

	public String getString(String key) {
		return getStringByName(key);
	}
}
