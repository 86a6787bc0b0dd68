package com.evmeria.lock.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evmeria.lock.model.ChannelOption;
import com.evmeria.lock.ui.dialog.SingleChoiceDialog;
import com.evmeria.lock.ui.widget.SettingItemView;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

/**
 * 快速应用入口 (锁屏精灵): 开或关, 由精灵应用的服务执行
 */
public class SetQuickAppActivity extends BaseActivity implements View.OnClickListener {

	private SettingItemView spriteItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout content = showSettingPage(R.layout.weather_setting_screen, "lab_quick_app");
		spriteItem = new SettingItemView(this, R.id.id_open_sprite, getStringByName("lab_quick_app"), null, false);
		content.addView(spriteItem.getView());
		spriteItem.setListener(this);
		refreshState();
	}

	void refreshState() {
		spriteItem.setValue(getStringByName(LockPrefs.isSpriteOff() ? "lab_off" : "lab_on"));
	}

	private ChannelOption option(String title, int value) {
		ChannelOption option = new ChannelOption();
		option.title = getStringByName(title);
		option.value = value;
		option.checked = LockPrefs.isSpriteOff() == (value == 0);
		return option;
	}

	/**
	 * 选项值 0 为关 (与 off.type 相同), 1 为开
	 */
	@Override
	public void onClick(View v) {
		ArrayList<ChannelOption> options = new ArrayList<ChannelOption>();
		options.add(option("lab_on", 1));
		ChannelOption off = option("lab_off", 0);
		off.type = 0;
		options.add(off);
		SingleChoiceDialog dialog = new SingleChoiceDialog(this, getStringByName("lab_quick_app"), options);
		dialog.setCallback(new QuickAppChoiceStatsListener(this, off));
		dialog.show();
	}
}
