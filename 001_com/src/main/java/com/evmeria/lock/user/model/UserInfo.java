package com.evmeria.lock.user.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息: 预加载配置的 login 部分保存在 user_info 中 (LoginHandler)
 */
public class UserInfo {

	private static final String FILE = "user_info";

	public String uid;
	public String nickname;
	public String email;

	public static UserInfo load(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
		UserInfo user = new UserInfo();
		user.uid = prefs.getString("uid", null);
		user.nickname = prefs.getString("nickname", null);
		user.email = prefs.getString("email", null);
		return user;
	}

	public void save(Context context) {
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString("uid", uid)
				.putString("nickname", nickname).putString("email", email).commit();
	}
}
