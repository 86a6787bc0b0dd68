package com.evmeria.lock.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evmeria.lock.util.AppUtils;

/**
 * 1: 更新天气 (没有城市时先定位), 然后按设置的间隔再次更新;
 * 2: 结果, arg1 为状态 (1 成功, 2 网络失败, 3 超时, 4 定位失败, 5 城市无效), 广播出去。
 */
class WeatherHandler extends Handler {

	final WeatherManager manager;

	WeatherHandler(WeatherManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (AppUtils.isEmpty(manager.currentSettings.city)) {
				manager.startLocating(1);
			} else {
				manager.startFetch();
			}
			removeMessages(1);
			sendEmptyMessageDelayed(1, manager.currentSettings.intervalHours * 60L * 60L * 1000L);
			break;
		case 2:
			manager.broadcastWhat(msg.arg1);
			break;
		default:
			break;
		}
	}
}
