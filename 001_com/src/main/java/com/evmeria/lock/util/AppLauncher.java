package com.evmeria.lock.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.provider.Settings;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.LockMode;

/**
 * Starts an installed app, and switches the ringer, vibration and screen timeout for the floating
 * panel. System settings need WRITE_SETTINGS; a refused write is only logged.
 */
public class AppLauncher {
	private static final String FILE = "app_launcher";
	/** The system screen timeout (ms) in force before the panel set its own one. */
	private static final String KEY_ORIGINAL_TIMEOUT = "original_timeout";
	private static final String VIBRATE_WHEN_RINGING = "vibrate_when_ringing";

	/** Opens the launcher activity of the package; false when it has none. */
	public static boolean launchApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			return false;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			Logger.logException(e);
			return false;
		}
	}

	public static boolean launch(Context context, String packageName) {
		return launchApp(context, packageName);
	}

	// ---- ringer and vibration ----

	private static AudioManager audio(Context context) {
		return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public static boolean isRingOn(Context context) {
		return audio(context).getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}

	public static void enableRing(Context context) {
		setRingerMode(context, AudioManager.RINGER_MODE_NORMAL);
	}

	/** Ringing off: the phone only vibrates when vibration is on, else it is silent. */
	public static void disableRing(Context context) {
		setRingerMode(context, isVibrateOn(context) ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_SILENT);
	}

	public static boolean isVibrateOn(Context context) {
		if (audio(context).getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			return true;
		}
		return Settings.System.getInt(context.getContentResolver(), VIBRATE_WHEN_RINGING, 0) == 1;
	}

	public static void setVibrate(Context context, boolean on) {
		try {
			Settings.System.putInt(context.getContentResolver(), VIBRATE_WHEN_RINGING, on ? 1 : 0);
		} catch (Exception e) {
			Logger.logException(e);
		}
		int mode = audio(context).getRingerMode();
		if (mode != AudioManager.RINGER_MODE_NORMAL) {
			setRingerMode(context, on ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_SILENT);
		}
	}

	public static LockMode getRingMode(Context context) {
		int mode = audio(context).getRingerMode();
		if (mode == AudioManager.RINGER_MODE_NORMAL) {
			return isVibrateOn(context) ? LockMode.MODEL_VIB_RING : LockMode.MODEL_RING;
		} else if (mode == AudioManager.RINGER_MODE_VIBRATE) {
			return LockMode.MODEL_VIB;
		}
		return LockMode.MODEL_SLIENT;
	}

	public static void setRingMode(Context context, LockMode mode) {
		if (mode == LockMode.MODEL_VIB_RING) {
			enableRing(context);
			setVibrate(context, true);
		} else if (mode == LockMode.MODEL_RING) {
			enableRing(context);
			setVibrate(context, false);
		} else if (mode == LockMode.MODEL_VIB) {
			setRingerMode(context, AudioManager.RINGER_MODE_VIBRATE);
		} else {
			setRingerMode(context, AudioManager.RINGER_MODE_SILENT);
		}
	}

	private static void setRingerMode(Context context, int mode) {
		try {
			audio(context).setRingerMode(mode);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	// ---- screen timeout ----

	private static SharedPreferences prefs() {
		return ThemeRepository.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	/** Automatic: the system timeout is the one the user had, not one set by the panel. */
	public static boolean isAutoTimeout(ContentResolver resolver) {
		return !prefs().contains(KEY_ORIGINAL_TIMEOUT);
	}

	/** The screen timeout in seconds. */
	public static int getTimeout(Context context) {
		return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000) / 1000;
	}

	/** Sets the screen timeout in seconds; -1 gives back the user's own timeout. */
	public static void setTimeout(Context context, int seconds) {
		ContentResolver resolver = context.getContentResolver();
		try {
			if (seconds == -1) {
				if (prefs().contains(KEY_ORIGINAL_TIMEOUT)) {
					Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT,
							prefs().getInt(KEY_ORIGINAL_TIMEOUT, 30000));
					prefs().edit().remove(KEY_ORIGINAL_TIMEOUT).commit();
				}
			} else {
				if (!prefs().contains(KEY_ORIGINAL_TIMEOUT)) {
					prefs().edit().putInt(KEY_ORIGINAL_TIMEOUT,
							Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000)).commit();
				}
				Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, seconds * 1000);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
