package com.ralvavex.main.lock.screenlock;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evmeria.lock.util.PrefUtils;

/**
 * Static helpers over the "joys" and "joy_packs" prefs, plus in-memory call and lock flags.
 */
public class LockUtils {
    /**
     * These flags live only in this process's memory, so they start false after a restart and are
     * not shared with other processes.
     */
    private static boolean inCall;
    private static boolean lockShowing;

    public static String getCurrentThemePack(Context context) {
        String curZipPath = "";

        try {
            // Stays empty when the pref is unset or reading it fails.
            curZipPath = PrefUtils.getString(context, "joys", "curThemePack", "");
            Log.i("JoyGlobalUtils", "Theme pack " + curZipPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return curZipPath;
    }

    public static void setCurrentThemePack(Context context, String themePackPath) {
        try {
            PrefUtils.putString(context, "joys", "curThemePack", themePackPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void startServiceWithExtra(Context context, String action, String key, String value) {
        try {
            Intent intent = new Intent(action);
            intent.setClass(context, LockControllerService.class);
            // A null or empty key adds no extra; the value itself may be null.
            if (key != null && !key.equals("")) {
                intent.putExtra(key, value);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setHasDeadException(Context context, boolean has) {
        try {
            PrefUtils.putBoolean(context, "joys", "hasDeadException", has);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setInCall(boolean inCall) {
        LockUtils.inCall = inCall;
    }

    public static boolean isInCall() {
        return inCall;
    }

    /**
     * The current pack path is itself the key, so each pack has its own flag; isThemePackMarked
     * must read the same key.
     */
    public static void markThemePackShown(Context context) {
        PrefUtils.putBoolean(context, "joy_packs", getCurrentThemePack(context), true);
    }

    public static void startActivityWithExtra(Context context, String action, String key, String value) {
        try {
            Intent intent = new Intent(action);
            if (key != null && !key.equals("")) {
                intent.putExtra(key, value);
            }

            // Lets callers holding a non-activity context start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setLockShowing(boolean lockShowing) {
        LockUtils.lockShowing = lockShowing;
    }

    public static boolean isLockShowing() {
        return lockShowing;
    }

    /**
     * Stays false until markThemePackShown runs for the current pack, so switching packs gives a
     * fresh answer.
     */
    public static boolean isThemePackMarked(Context context) {
        return PrefUtils.getBoolean(context, "joy_packs", getCurrentThemePack(context), false);
    }
}
