package com.evmeria.lock.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.ThemeInfo;

import java.util.Date;

import org.json.JSONObject;

/**
 * 应用设置
 * The app's stored settings (preference file "app_settings"), read and written through
 * ThemeRepository.context.
 */
public class AppSettings {
	private static final String FILE = "app_settings";

	private static final String KEY_APPLIED_THEME = "applied_theme";
	private static final String KEY_CURRENT_PACKAGE = "current_package";
	private static final String KEY_LAST_CHECK_TIME = "last_check_time";
	private static final String KEY_LAST_UPDATE_TIME = "last_update_time";
	private static final String KEY_SERVER_INFO_TIME = "server_info_time";
	private static final String KEY_SERVER_INFO_JSON = "server_info_json";
	private static final String KEY_CHANNEL_ID = "channel_id";
	private static final String KEY_CHANNEL_NAME = "channel_name";
	private static final String KEY_CLEAR_STATUS = "clear_status";
	private static final String KEY_WIDGET_ID = "widget_id";
	private static final String KEY_CITY = "weather_city";
	private static final String KEY_TEMP_UNIT = "weather_unit";
	private static final String KEY_INTERVAL_HOURS = "weather_interval";
	private static final String KEY_ENTER_COUNT = "enter_count";
	private static final String KEY_LOW_BATTERY = "low_battery_threshold";
	private static final String KEY_SPRITE_PACKAGE = "sprite_package";
	private static final String KEY_PATTERN = "secret_pattern";
	private static final String KEY_PASSWORD = "secret_password";
	private static final String KEY_SECRET_TYPE = "secret_type";
	private static final String KEY_SOUND_START = "sound_start";
	private static final String KEY_SOUND_END = "sound_end";
	private static final String KEY_GLOBAL_LOAD_TIME = "global_load_time";

	/** secret_type: no secret, the drawn pattern, the typed digit password */
	private static final int SECRET_NONE = 0;
	private static final int SECRET_PATTERN = 1;
	private static final int SECRET_PASSWORD = 2;

	private static SharedPreferences prefs() {
		return ThemeRepository.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	private static void putString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	private static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	private static void putLongValue(String key, long value) {
		prefs().edit().putLong(key, value).commit();
	}

	// ---- current (applied) theme ----

	/**
	 * The applied theme; its package is also the current package.
	 */
	public static void saveAppliedTheme(ThemeInfo theme) {
		if (theme == null) {
			return;
		}
		try {
			JSONObject json = theme.toJson();
			json.put("status", theme.status);
			prefs().edit().putString(KEY_APPLIED_THEME, json.toString())
					.putString(KEY_CURRENT_PACKAGE, theme.packageName).commit();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public static ThemeInfo getAppliedTheme() {
		String text = prefs().getString(KEY_APPLIED_THEME, null);
		if (text == null) {
			return null;
		}
		ThemeInfo theme = null;
		try {
			JSONObject json = new JSONObject(text);
			theme = ThemeInfo.fromJson(json);
			if (theme != null) {
				theme.status = json.optInt("status", theme.status);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return theme;
	}

	public static String getCurrentPackage() {
		return prefs().getString(KEY_CURRENT_PACKAGE, null);
	}

	public static String getCurrentTheme() {
		return getCurrentPackage();
	}

	/**
	 * The package chosen to be applied; when it is not installed yet, it is applied once its
	 * install finishes.
	 */
	public static String getPendingApplyPackage() {
		return getCurrentPackage();
	}

	public static void resetCurrentPackage() {
		prefs().edit().remove(KEY_CURRENT_PACKAGE).remove(KEY_APPLIED_THEME).commit();
	}

	// ---- check and load times ----

	/** -1 when no check was recorded yet */
	public static long getLastCheckTime() {
		return prefs().getLong(KEY_LAST_CHECK_TIME, -1);
	}

	public static void setLastCheckTime(long time) {
		putLongValue(KEY_LAST_CHECK_TIME, time);
	}

	public static long getLastUpdateTime() {
		return prefs().getLong(KEY_LAST_UPDATE_TIME, 0);
	}

	public static void saveLastUpdateTime(long time) {
		putLongValue(KEY_LAST_UPDATE_TIME, time);
	}

	public static long getServerInfoTime() {
		return prefs().getLong(KEY_SERVER_INFO_TIME, 0);
	}

	public static void setServerInfoTime(long time) {
		putLongValue(KEY_SERVER_INFO_TIME, time);
	}

	public static String getServerInfoJson() {
		return prefs().getString(KEY_SERVER_INFO_JSON, null);
	}

	public static void setServerInfoJson(String json) {
		putString(KEY_SERVER_INFO_JSON, json);
	}

	/** The analytics server config: the same record as the server info. */
	public static void setLogConfigTime(long time) {
		setServerInfoTime(time);
	}

	public static void setLogConfig(String json) {
		setServerInfoJson(json);
	}

	/** Time of the last load of a list, by its key ("list", "local", "subject" ...). */
	public static void setLong(String key, long value) {
		putLongValue(key, value);
	}

	public static void putLong(String key, long value) {
		putLongValue(key, value);
	}

	public static void saveTimestamp(String key, long value) {
		putLongValue(key, value);
	}

	public static void setGlobalLoadTime(long time) {
		putLongValue(KEY_GLOBAL_LOAD_TIME, time);
	}

	public static void setLoadTime(String themeType, long time) {
		putLongValue("load_time_" + themeType, time);
	}

	public static void setLastLoadTime(String themeType, long time) {
		setLoadTime(themeType, time);
	}

	// ---- channel ----

	public static int getChannel() {
		return prefs().getInt(KEY_CHANNEL_ID, 0);
	}

	public static void setChannelId(int id) {
		putInt(KEY_CHANNEL_ID, id);
	}

	public static String getChannelName() {
		return prefs().getString(KEY_CHANNEL_NAME, null);
	}

	public static void setChannelName(String name) {
		putString(KEY_CHANNEL_NAME, name);
	}

	// ---- widgets ----

	/**
	 * Forgets the hosted widget (the id WidgetIdStore keeps in lock_data) and records the result
	 * for getClearStatus: 0 cleared, 1 failed.
	 */
	public static void clearWidgets() {
		Context context = ThemeRepository.context;
		boolean cleared = context.getSharedPreferences("lock_data", Context.MODE_PRIVATE).edit()
				.remove(KEY_WIDGET_ID).commit();
		putInt(KEY_CLEAR_STATUS, cleared ? 0 : 1);
	}

	public static int getClearStatus() {
		return prefs().getInt(KEY_CLEAR_STATUS, 0);
	}

	// ---- weather ----

	public static String getCity() {
		return prefs().getString(KEY_CITY, "");
	}

	public static String getCurrentCity() {
		return getCity();
	}

	public static String getWeatherCity() {
		return getCity();
	}

	public static void saveCity(String city) {
		putString(KEY_CITY, city);
	}

	public static void setCity(String city) {
		saveCity(city);
	}

	/** 0 Fahrenheit, 1 Celsius */
	public static int getTempUnit() {
		return prefs().getInt(KEY_TEMP_UNIT, 0);
	}

	public static int getTemperatureType() {
		return getTempUnit();
	}

	public static int getWeatherUnit() {
		return getTempUnit();
	}

	public static void saveTemperatureUnit(int unit) {
		putInt(KEY_TEMP_UNIT, unit);
	}

	public static void saveUnit(Integer unit) {
		saveTemperatureUnit(unit);
	}

	/** Hours between two weather updates. */
	public static int getUpdateDelay() {
		return prefs().getInt(KEY_INTERVAL_HOURS, 3);
	}

	public static int getWeatherInterval() {
		return getUpdateDelay();
	}

	public static void saveIntervalHours(int hours) {
		putInt(KEY_INTERVAL_HOURS, hours);
	}

	public static void saveNumber(int hours) {
		saveIntervalHours(hours);
	}

	// ---- misc ----

	public static int getEnterCount() {
		return prefs().getInt(KEY_ENTER_COUNT, 0);
	}

	public static void setEnterCount(int count) {
		putInt(KEY_ENTER_COUNT, count);
	}

	/** Battery percentage under which the low-battery options act. */
	public static int getLowBatteryThreshold() {
		return prefs().getInt(KEY_LOW_BATTERY, 15);
	}

	/**
	 * Package of the app chosen as the quick app ("sprite"); this app's own until another is set,
	 * so that its service intent is never implicit (API 21+ refuses those).
	 */
	public static String getSpritePackage() {
		return prefs().getString(KEY_SPRITE_PACKAGE, ThemeRepository.context.getPackageName());
	}

	public static void saveSoundStart(Date time) {
		putLongValue(KEY_SOUND_START, time.getTime());
	}

	public static void saveSoundEnd(Date time) {
		putLongValue(KEY_SOUND_END, time.getTime());
	}

	/** Start of the quiet hours (ms, of which hour and minute count); 0 when not set. */
	public static long getSoundStart() {
		return prefs().getLong(KEY_SOUND_START, 0);
	}

	public static long getSoundEnd() {
		return prefs().getLong(KEY_SOUND_END, 0);
	}

	// ---- secret (unlock password) ----

	/** The drawn pattern becomes the secret. */
	public static void saveSecretPassword(String pattern) {
		prefs().edit().putString(KEY_PATTERN, pattern).putInt(KEY_SECRET_TYPE, SECRET_PATTERN).commit();
	}

	/** The typed digit password becomes the secret. */
	public static void saveSecretPasswordInput(String password) {
		prefs().edit().putString(KEY_PASSWORD, password).putInt(KEY_SECRET_TYPE, SECRET_PASSWORD).commit();
	}

	/** Removes the digit password. */
	public static void clearSecret() {
		SharedPreferences.Editor editor = prefs().edit().remove(KEY_PASSWORD);
		if (prefs().getInt(KEY_SECRET_TYPE, SECRET_NONE) == SECRET_PASSWORD) {
			editor.putInt(KEY_SECRET_TYPE, SECRET_NONE);
		}
		editor.commit();
	}

	/** Removes the pattern. */
	public static void clearSecretMode() {
		SharedPreferences.Editor editor = prefs().edit().remove(KEY_PATTERN);
		if (prefs().getInt(KEY_SECRET_TYPE, SECRET_NONE) == SECRET_PATTERN) {
			editor.putInt(KEY_SECRET_TYPE, SECRET_NONE);
		}
		editor.commit();
	}

	/** The saved pattern that GraphPwdView checks. */
	public static String getPassword() {
		return prefs().getString(KEY_PATTERN, null);
	}

	/** Unlocking needs the pattern. */
	public static boolean hasSecureUnlock() {
		return prefs().getInt(KEY_SECRET_TYPE, SECRET_NONE) == SECRET_PATTERN;
	}

	/** Unlocking needs the digit password. */
	public static boolean hasSimpleUnlock() {
		return prefs().getInt(KEY_SECRET_TYPE, SECRET_NONE) == SECRET_PASSWORD;
	}
}
