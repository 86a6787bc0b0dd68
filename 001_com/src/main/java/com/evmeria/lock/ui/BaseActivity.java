package com.evmeria.lock.ui;

import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.lock.util.StringResources;
import com.ralvavex.screen.lock.screenlock.R;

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

	/**
	 * 设置页 (标题和一列设置项): layout 含 title 与 group_common_content; 返回放设置项的布局
	 */
	protected LinearLayout showSettingPage(int layout, String titleKey) {
		setContentView(layout);
		((TextView) findViewById(R.id.title)).setText(getStringByName(titleKey));
		return (LinearLayout) findViewById(R.id.group_common_content);
	}
}
