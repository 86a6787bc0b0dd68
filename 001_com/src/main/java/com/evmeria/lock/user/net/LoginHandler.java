package com.evmeria.lock.user.net;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * 预加载配置中的登录信息 (login): 保存用户 id、昵称和邮箱
 * 
 */
public class LoginHandler {

	private final Context context;

	public LoginHandler(Context context) {
		this.context = context;
	}

	public void parse(JSONObject json) {
		SharedPreferences.Editor editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
		if (json.has("uid")) {
			editor.putString("uid", json.optString("uid"));
		}
		if (json.has("nickname")) {
			editor.putString("nickname", json.optString("nickname"));
		}
		if (json.has("email")) {
			editor.putString("email", json.optString("email"));
		}
		editor.putString("login", json.toString());
		editor.commit();
	}
}
