package com.evmeria.lock.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.evmeria.lock.ui.widget.SettingItemView;
import com.evmeria.lock.util.AppUtils;
import com.ralvavex.screen.lock.screenlock.R;

/**
 * 关于我们: 应用名称与版本
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout content = showSettingPage(R.layout.weather_setting_screen, "lab_about");
		SettingItemView versionItem = new SettingItemView(this, R.id.tv_version, R.drawable.ic_launcher,
				getString(R.string.app_name), AppUtils.getAppVersionName(), false);
		content.addView(versionItem.getView());
	}
}
