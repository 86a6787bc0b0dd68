package com.evmeria.lock.data;

import android.content.Context;

import com.evmeria.lock.util.LockPrefs;

/**
 * 低电量时关闭网络的设置
 * 
 */
public class BatteryNetConfig {

	public static void closeBatteryLowNetConfig(Context context) {
		LockPrefs.setCloseNetInLowBattery(false);
	}
}
