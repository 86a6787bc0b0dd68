package com.evmeria.lock.user.callback;

import com.evmeria.lock.user.model.UserInfo;

/**
 * 修改用户信息的结果
 */
public interface UserCallback {

	void onUserUpdated(UserInfo user);

	void onCancelled();

	void onResult(int code);
}
