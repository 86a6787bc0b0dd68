package com.evmeria.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evmeria.lock.model.ChannelOption;
import com.evmeria.lock.ui.dialog.FigurePwdDialog;
import com.evmeria.lock.ui.dialog.SingleChoiceDialog;
import com.evmeria.lock.ui.view.GraphPwdView;
import com.evmeria.lock.ui.view.PatternListener;
import com.evmeria.lock.ui.widget.PasswordListener;
import com.evmeria.lock.ui.widget.SettingItemView;
import com.evmeria.lock.ui.widget.SwitchItemView;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

/**
 * 密码与隐私: 图案密码或数字密码 (设置、验证后清除、切换), 是否显示图案轨迹, 隐私模式。
 * 图案画在页面上的 GraphPwdView 中 (loadingView 盖在设置项上), 数字密码在 FigurePwdDialog 中输入;
 * 已有密码时先验证 (mode 2), 否则设置新密码 (mode 1)。
 */
public class SetSecretActivity extends BaseActivity implements View.OnClickListener {

	Context context;
	SwitchItemView patternSwitch;
	SwitchItemView passwordSwitch;
	SwitchItemView secretSwitch;
	private SettingItemView modeItem;
	View loadingView;
	private GraphPwdView graphView;
	String toastMessage;
	boolean activeMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		LinearLayout content = showSettingPage(R.layout.set_secret_screen, "lab_secret");
		toastMessage = getStringByName("lab_pwd_cleared");
		activeMode = LockPrefs.secretMode();
		loadingView = findViewById(R.id.rl_info);
		graphView = (GraphPwdView) findViewById(R.id.id_graph_view);
		patternSwitch = new SwitchItemView(this, R.id.id_pwd_graph, getStringByName("lab_pwd_graph"), false,
				AppSettings.hasSecureUnlock());
		passwordSwitch = new SwitchItemView(this, R.id.id_pwd_digital, getStringByName("lab_pwd_digital"), false,
				AppSettings.hasSimpleUnlock());
		secretSwitch = new SwitchItemView(this, R.id.id_pwd_path, getStringByName("lab_pwd_path"), true,
				LockPrefs.isShowPattern());
		modeItem = new SettingItemView(this, R.id.id_secret_mode, getStringByName("lab_secret_mode"),
				getStringByName(activeMode ? "lab_on" : "lab_off"), false);
		content.addView(patternSwitch.getView());
		content.addView(passwordSwitch.getView());
		content.addView(secretSwitch.getView());
		content.addView(modeItem.getView());
		patternSwitch.setListener(this);
		passwordSwitch.setListener(this);
		secretSwitch.setListener(this);
		modeItem.setListener(this);
	}

	void showPatternDialog(PatternListener listener) {
		graphView.setMode(AppSettings.hasSecureUnlock() ? 2 : 1);
		graphView.setCallback(listener);
		loadingView.setVisibility(View.VISIBLE);
	}

	void showPasswordDialog(PasswordListener listener) {
		FigurePwdDialog dialog = new FigurePwdDialog(this, listener);
		dialog.setMode(AppSettings.hasSimpleUnlock() ? 2 : 1);
		dialog.show();
	}

	void setModeText(String text) {
		modeItem.setValue(text);
	}

	private ChannelOption modeOption(int mode, String label, boolean enabled) {
		OptionHolder holder = new OptionHolder(this);
		holder.mode = mode;
		holder.value = getStringByName(label);
		holder.enabled = enabled;
		ChannelOption option = new ChannelOption();
		option.title = holder.value;
		option.value = holder;
		option.checked = activeMode == enabled;
		return option;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.id_pwd_graph) {
			if (!AppSettings.hasSecureUnlock() && AppSettings.hasSimpleUnlock()) {
				showPasswordDialog(new SecretPasswordListener(this));
			} else {
				showPatternDialog(new SecretStateListener(this));
			}
		} else if (id == R.id.id_pwd_digital) {
			if (!AppSettings.hasSimpleUnlock() && AppSettings.hasSecureUnlock()) {
				showPatternDialog(new SecretVerifyListener(this));
			} else {
				showPasswordDialog(new SecretInputListener(this));
			}
		} else if (id == R.id.id_pwd_path) {
			boolean show = !secretSwitch.isChecked();
			LockPrefs.setShowPattern(show);
			new SecretSwitchListener(this).onSwitchChanged(show);
		} else if (id == R.id.id_secret_mode) {
			ArrayList<ChannelOption> options = new ArrayList<ChannelOption>();
			options.add(modeOption(1, "lab_on", true));
			options.add(modeOption(0, "lab_off", false));
			SingleChoiceDialog dialog = new SingleChoiceDialog(this, getStringByName("lab_secret_mode"), options);
			dialog.setCallback(new SecretOptionListener(this));
			dialog.show();
		}
	}

	@Override
	public void onBackPressed() {
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
}
