/*
 * Click handler that starts UserInfoActivity from the main activity's context, passing an extras
 * Bundle whose integer type is 1; any exception while starting is printed and the click otherwise
 * does nothing.
 */
package com.evmeria.lock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evmeria.lock.user.ui.UserInfoActivity;

class OpenUserInfoClickListener implements View.OnClickListener {

	final LockMainActivity activity;
	
	OpenUserInfoClickListener(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(activity.context, UserInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("type", 1);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
