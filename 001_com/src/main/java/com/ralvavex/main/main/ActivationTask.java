package com.ralvavex.main.main;

import android.util.Log;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.HttpUtil;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.config.RomConfig;
import com.ralvavex.main.lock.screenlock.LockUtils;

class ActivationTask implements Runnable {
	final ActiveUtil activeUtil;

	ActivationTask(ActiveUtil activeUtil) {
		this.activeUtil = activeUtil;
	}

	@Override
	public void run() {
		if (!RomConfig.defaultClosed) {
			Log.i("ActiveUtil", "tryToActive no needactive++");
		} else if (!RomConfig.autoActive) {
			Log.i("ActiveUtil", "tryToActive not autoactive");
		} else if (activeUtil.activated) {
			Log.i("ActiveUtil", "tryToActive actived");
		} else {
			activeUtil.activated = RomConfig.isActivated(activeUtil.context);
			if (activeUtil.activated) {
				Log.i("ActiveUtil", "tryToActive actived");
			} else if (activeUtil.callNum < RomConfig.activeCallNum) {
				Log.i("ActiveUtil", "tryToActive callNum not ok");
			} else if (System.currentTimeMillis() - 6L * 3600 * 1000 < activeUtil.lastTime) {
				Log.i("ActiveUtil", "tryToActive lastRequestTime not over");
			} else if (AppUtils.getNetworkType() == 8210) {
				Log.i("ActiveUtil", "tryToActive lastRequestTime no net");
			} else {
				activeUtil.getRequestParams().add(new BasicNameValuePair("callNum", "" + activeUtil.callNum));
				try {
					JSONObject json = HttpUtil.getJson("http://api.vendor.example/custom/active");
					boolean isActive = json.getBoolean("isActive");
					if (isActive) {
						Log.i("ActiveUtil", "tryToActive isActive");
						RomConfig.markActivated(activeUtil.context);
						activeUtil.activated = true;
						LockUtils.setLockShowing(true);
						LockPrefs.setActivated(true);
						LockViewManager.getInstance(activeUtil.context)
								.showLockView(true, false);
					} else {
						Log.i("ActiveUtil", "tryToActive not active");
					}

					activeUtil.lastTime = System.currentTimeMillis();
				} catch (Exception e) {
					Log.i("ActiveUtil", "tryToActive not active");
				}
			}
		}
	}
}
