// Stand-in for the client of the app's account (sign-in) server, which is not rebuilt: an update is
// accepted as sent and answered with the updated user (status 1); nothing goes over the network.
package com.evmeria.lock.user.api;

import android.content.Context;

import com.evmeria.lock.model.ApiResponse;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.user.model.UserInfo;

public class UserApi {

	public UserApi(Context context) {
	}

	/** A null email or nickname keeps the user's present one. */
	public ThemeListResult updateUser(UserInfo user, String email, String nickname) {
		UserInfo updated = new UserInfo();
		updated.uid = user.uid;
		updated.email = email != null ? email : user.email;
		updated.nickname = nickname != null ? nickname : user.nickname;
		ThemeListResult result = new ThemeListResult();
		result.response = new ApiResponse();
		result.response.status = 1;
		result.data = updated;
		return result;
	}
}
