package com.ralvavex.slidtoollib.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Reads and changes the system settings of the quick settings bar: media sound, mobile data,
 * auto-rotate, screen brightness and the ringer mode. Changing them needs the system's consent
 * (WRITE_SETTINGS, and for mobile data a system app); a refused change throws.
 */
public class SystemSettingsHelper {

	/** Brightness of the three manual levels (0-255); the bar shows <= 85 low, <= 170 medium. */
	public static final int BRIGHTNESS_LOW = 64;
	public static final int BRIGHTNESS_MEDIUM = 128;
	public static final int BRIGHTNESS_HIGH = 255;

	/** Settings.System key of "vibrate when ringing" (hidden in the SDK). */
	private static final String VIBRATE_WHEN_RINGING = "vibrate_when_ringing";

	private static AudioManager audio(Context context) {
		return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	/** Sound is on while the media volume is above zero. */
	public static boolean isSoundOn(Context context) {
		return audio(context).getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
	}

	/** Off sets the media volume to zero, on to half of its range. */
	public static void setSoundOn(Context context, boolean on) {
		AudioManager audio = audio(context);
		int volume = on ? Math.max(1, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2) : 0;
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Mobile data is on, as the TelephonyManager that setMobileDataEnabled writes to tells; false
	 * when the system does not answer it.
	 */
	public static boolean isMobileDataEnabled(Context context) {
		try {
			return telephony(context).isDataEnabled();
		} catch (Exception e) {
			return false;
		}
	}

	public static void setMobileDataEnabled(Context context, boolean enabled) {
		telephony(context).setDataEnabled(enabled);
	}

	public static boolean isAutoBrightness(ContentResolver resolver) {
		return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
	}

	public static int getBrightness(Context context) {
		return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, BRIGHTNESS_HIGH);
	}

	/** Automatic brightness, or manual at the given level. */
	public static void setBrightness(Context context, boolean auto, int brightness) {
		ContentResolver resolver = context.getContentResolver();
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
				auto ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		if (!auto) {
			Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
		}
	}

	public static RingerMode getRingerMode(Context context) {
		switch (audio(context).getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			return RingerMode.MODEL_SLIENT;
		case AudioManager.RINGER_MODE_VIBRATE:
			return RingerMode.MODEL_VIB;
		default:
			return Settings.System.getInt(context.getContentResolver(), VIBRATE_WHEN_RINGING, 0) != 0
					? RingerMode.MODEL_VIB_RING : RingerMode.MODEL_RING;
		}
	}

	public static void setRingerMode(Context context, RingerMode mode) {
		AudioManager audio = audio(context);
		switch (mode) {
		case MODEL_SLIENT:
			audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			break;
		case MODEL_VIB:
			audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
			break;
		default:
			audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			Settings.System.putInt(context.getContentResolver(), VIBRATE_WHEN_RINGING, mode == RingerMode.MODEL_VIB_RING ? 1 : 0);
			break;
		}
	}

	public static boolean isAutoRotate(Context context) {
		return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
	}

	public static void setAutoRotate(Context context, boolean on) {
		Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, on ? 1 : 0);
	}
}
