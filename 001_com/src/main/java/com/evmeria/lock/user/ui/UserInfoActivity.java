package com.evmeria.lock.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evmeria.lock.ui.BaseActivity;
import com.evmeria.lock.ui.widget.SettingItemView;
import com.evmeria.lock.user.callback.UserCallback;
import com.evmeria.lock.user.model.UserInfo;
import com.evmeria.lock.user.ui.profile.UpdateUserInfoDialog;
import com.ralvavex.screen.lock.screenlock.R;

/**
 * 个人信息: 昵称和绑定的邮箱, 点击修改 (UpdateUserInfoDialog)
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, UserCallback {

	private UserInfo user;
	private SettingItemView nicknameItem;
	private SettingItemView emailItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout content = showSettingPage(R.layout.weather_setting_screen, "lab_user_info");
		nicknameItem = new SettingItemView(this, R.id.tv_nickname, getStringByName("hint_input_nickname"), null, false);
		emailItem = new SettingItemView(this, R.id.tv_email, getStringByName("hint_input_bind_email"), null, false);
		content.addView(nicknameItem.getView());
		content.addView(emailItem.getView());
		nicknameItem.setListener(this);
		emailItem.setListener(this);
		showUser(UserInfo.load(this));
	}

	private void showUser(UserInfo user) {
		this.user = user;
		nicknameItem.setValue(user.nickname);
		emailItem.setValue(user.email);
	}

	@Override
	public void onClick(View v) {
		UpdateUserInfoDialog dialog = new UpdateUserInfoDialog(this, user);
		dialog.setCallback(this);
		dialog.show();
	}

	@Override
	public void onUserUpdated(UserInfo user) {
		user.save(this);
		showUser(user);
	}

	@Override
	public void onCancelled() {
	}

	@Override
	public void onResult(int code) {
	}
}
