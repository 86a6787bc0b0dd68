package com.evmeria.lock.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import com.evmeria.lock.cache.ThemeRepository;

/**
 * 锁屏开关与下载策略
 * Lock and network switches of the settings screens (preference file "lock_prefs"), read and
 * written through ThemeRepository.context.
 */
public class LockPrefs {
	private static final String FILE = "lock_prefs";

	private static final String KEY_LOCKER_ENABLED = "locker_enabled";
	private static final String KEY_LOCK_MENU_OPEN = "lock_menu_open";
	private static final String KEY_REQUEST_DATA_UNDER_WIFI = "request_data_under_wifi";
	private static final String KEY_AUTO_UPDATE_UNDER_WIFI = "auto_update_under_wifi";
	private static final String KEY_CLOSE_NET_LOW_BATTERY = "close_net_in_low_battery";
	private static final String KEY_CLOSE_SOUND_LOW_BATTERY = "close_sound_in_low_battery";
	private static final String KEY_AUTO_CHANGE_SCENE_UNDER_WIFI = "auto_change_scene_under_wifi";
	private static final String KEY_AUTO_LOCATION = "auto_location";
	private static final String KEY_SENCE_MODE = "sence_mode";
	private static final String KEY_THEME_APPLIED = "theme_applied";
	private static final String KEY_FIRST_DIY_APPLIED = "first_diy_applied";
	private static final String KEY_GUIDE_SHOWN = "guide_shown";
	private static final String KEY_FEEDBACK_SHOWN_TIME = "feedback_dialog_shown_time";
	private static final String KEY_SECRET_MODE = "secret_mode";
	private static final String KEY_SHOW_PATTERN = "show_pattern";
	private static final String KEY_SOUND = "sound_enabled";
	private static final String KEY_VIBRATE = "vibrate_enabled";
	private static final String KEY_SPRITE_OFF = "sprite_off";
	private static final String KEY_UID = "uid";

	private static SharedPreferences prefs() {
		return ThemeRepository.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	private static boolean get(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	private static void put(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	// ---- the locker ----

	public static boolean isLockerEnabled() {
		return get(KEY_LOCKER_ENABLED, true);
	}

	public static boolean isLockEnabled() {
		return isLockerEnabled();
	}

	public static boolean isPrefEnabled() {
		return isLockerEnabled();
	}

	public static void setLockerEnabled(boolean enabled) {
		put(KEY_LOCKER_ENABLED, enabled);
	}

	/** A successful ROM activation turns the locker on. */
	public static void setActivated(boolean activated) {
		setLockerEnabled(activated);
	}

	public static boolean isLockMenuOpen() {
		return get(KEY_LOCK_MENU_OPEN, false);
	}

	public static void setLockMenuOpen(boolean open) {
		put(KEY_LOCK_MENU_OPEN, open);
	}

	public static boolean isSenceMode() {
		return get(KEY_SENCE_MODE, false);
	}

	public static void setSenceMode(boolean senceMode) {
		put(KEY_SENCE_MODE, senceMode);
	}

	public static boolean isShowPattern() {
		return get(KEY_SHOW_PATTERN, true);
	}

	public static boolean isSoundEnabled() {
		return get(KEY_SOUND, true);
	}

	public static boolean isVibrateEnabled() {
		return get(KEY_VIBRATE, true);
	}

	public static void setSoundEnabled(boolean enabled) {
		put(KEY_SOUND, enabled);
	}

	public static void setVibrateEnabled(boolean enabled) {
		put(KEY_VIBRATE, enabled);
	}

	public static void setShowPattern(boolean show) {
		put(KEY_SHOW_PATTERN, show);
	}

	public static boolean secretMode() {
		return get(KEY_SECRET_MODE, false);
	}

	public static void secretMode(boolean enabled) {
		put(KEY_SECRET_MODE, enabled);
	}

	public static void setSpriteOff(boolean off) {
		put(KEY_SPRITE_OFF, off);
	}

	public static boolean isSpriteOff() {
		return get(KEY_SPRITE_OFF, false);
	}

	// ---- network and download policy ----

	public static boolean isRequestDataUnderWifi() {
		return get(KEY_REQUEST_DATA_UNDER_WIFI, false);
	}

	public static void setRequestDataUnderWifi(boolean value) {
		put(KEY_REQUEST_DATA_UNDER_WIFI, value);
	}

	/** Theme downloads on a mobile network wait for wifi. */
	public static boolean isWifiOnlyDownload() {
		return isRequestDataUnderWifi();
	}

	public static boolean isAutoUpdateUnderWifi() {
		return get(KEY_AUTO_UPDATE_UNDER_WIFI, true);
	}

	public static void setAutoUpdateUnderWifi(boolean value) {
		put(KEY_AUTO_UPDATE_UNDER_WIFI, value);
	}

	/** The app update is fetched by itself only when the option is on and wifi is connected. */
	public static boolean isAutoUpdateEnabled() {
		return isAutoUpdateUnderWifi() && AppUtils.getNetworkType() == 8209;
	}

	public static boolean isCloseNetInLowBattery() {
		return get(KEY_CLOSE_NET_LOW_BATTERY, false);
	}

	public static void setCloseNetInLowBattery(boolean value) {
		put(KEY_CLOSE_NET_LOW_BATTERY, value);
	}

	public static boolean isCloseSoundInLowBattery() {
		return get(KEY_CLOSE_SOUND_LOW_BATTERY, false);
	}

	public static void setCloseSoundInLowBattery(boolean value) {
		put(KEY_CLOSE_SOUND_LOW_BATTERY, value);
	}

	/**
	 * False while the battery is under the low-battery threshold and the option "close the
	 * network on low battery" is on: then the network is not used.
	 */
	public static boolean isNetworkAllowed() {
		return !(isCloseNetInLowBattery() && isBatteryLow());
	}

	public static boolean isBatteryNetOff() {
		return isNetworkAllowed();
	}

	public static boolean isBatteryLowNetClosed() {
		return isNetworkAllowed();
	}

	public static boolean isLowBatteryNetEnabled() {
		return isNetworkAllowed();
	}

	public static boolean isLowBatteryNetOn() {
		return isNetworkAllowed();
	}

	public static boolean isDownloadEnabled() {
		return isNetworkAllowed();
	}

	private static boolean isBatteryLow() {
		Intent battery = ThemeRepository.context.registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery == null) {
			return false;
		}
		int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		if (level < 0 || scale <= 0) {
			return false;
		}
		return level * 100 / scale < AppSettings.getLowBatteryThreshold();
	}

	public static boolean isAutoChangeSceneUnderWifi() {
		return get(KEY_AUTO_CHANGE_SCENE_UNDER_WIFI, false);
	}

	public static void setAutoChangeSceneUnderWifi(boolean value) {
		put(KEY_AUTO_CHANGE_SCENE_UNDER_WIFI, value);
	}

	// ---- weather location ----

	public static boolean isAutoLocation() {
		return get(KEY_AUTO_LOCATION, false);
	}

	public static void setAutoLocation(boolean value) {
		put(KEY_AUTO_LOCATION, value);
	}

	public static void setLocationAuto(boolean value) {
		setAutoLocation(value);
	}

	public static void setLocated(boolean value) {
		setAutoLocation(value);
	}

	// ---- one-time marks ----

	public static boolean isThemeApplied() {
		return get(KEY_THEME_APPLIED, false);
	}

	public static void setThemeApplied(boolean value) {
		put(KEY_THEME_APPLIED, value);
	}

	public static boolean isFirstDiyApplied() {
		return get(KEY_FIRST_DIY_APPLIED, false);
	}

	public static void setFirstDiyApplied(boolean value) {
		put(KEY_FIRST_DIY_APPLIED, value);
	}

	public static void markGuideShown(boolean shown) {
		put(KEY_GUIDE_SHOWN, shown);
	}

	public static void onFeedbackDialogShow() {
		prefs().edit().putLong(KEY_FEEDBACK_SHOWN_TIME, System.currentTimeMillis()).commit();
	}

	/** The id of this install for the stats agent; made once. */
	public static String getUid() {
		String uid = prefs().getString(KEY_UID, null);
		if (uid == null) {
			uid = java.util.UUID.randomUUID().toString();
			prefs().edit().putString(KEY_UID, uid).commit();
		}
		return uid;
	}
}
