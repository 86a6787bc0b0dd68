/*
 * Base for network requests: it assembles the device and app parameters sent with each request and
 * keeps a per-key JSON cache in the file_cache preferences. Version code, channel id and uuid are
 * static, so all requests share them, and each is reloaded lazily while it is still unset. Assets
 * and package data are read through ThemeRepository.context, so these reads depend on it being
 * set. saveCache, isCacheValid and loadCache use one shared key scheme.
 */
package com.evmeria.lock.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.ApiResponse;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.PrefUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 网络请求基类
 * 
 */
public abstract class BaseRequest {
    /**
     * Zero means unknown; buildCommonParams rereads the value whenever it is not positive.
     */
    private static int versionCode;
    private static String channelId = null;
    private static String uuid;

    public Context context;

    /**
     * Reloads the shared channel id on each construction.
     */
    public BaseRequest(Context context) {
        this.context = context;
        loadChannelId();
    }

    /**
     * On any failure the version code is set to 0, so the next buildCommonParams call tries again.
     */
    private static void readVersionCode() {
        try {
            PackageManager pm = ThemeRepository.context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(ThemeRepository.context.getPackageName(), 0);
            versionCode = pkgInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }
    }

    /**
     * Reads channelId from the cha.txt properties asset. A missing asset is printed and keeps the
     * old value, while a missing key sets it to null.
     */
    private static void loadChannelId() {
        try {
            InputStream inStream = ThemeRepository.context.getAssets().open("cha.txt");
            try {
                Properties prop = new Properties();
                prop.load(inStream);
                channelId = prop.getProperty("channelId");
            } finally {
                inStream.close();
            }
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    /**
     * Reads the gameId property from the same asset each time, with no caching; returns null when
     * the asset or the key is missing.
     */
    private String loadGameId() {
        String gameId = null;
        try {
            InputStream inStream = ThemeRepository.context.getAssets().open("cha.txt");
            try {
                Properties prop = new Properties();
                prop.load(inStream);
                gameId = prop.getProperty("gameId");
            } finally {
                inStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return gameId;
    }

    /**
     * Returns 0 when the entry is missing or unparsable, because the empty default makes the
     * JSONObject constructor throw; isCacheValid then treats that cache as expired.
     */
    protected long getCacheTime(String key) {
        long time = 0;
        try {
            String data = PrefUtils.getString(context, "file_cache", key, "");
            JSONObject json = new JSONObject(data);
            if (json != null) {
                if (json.has("cache_time")) {
                    time = json.getLong("cache_time");
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return time;
    }

    /**
     * Returns null only if parsing throws; absent keys leave the ApiResponse defaults.
     */
    protected ApiResponse parseResult(JSONObject json) {
        ApiResponse resp = null;
        try {
            resp = new ApiResponse();
            if (json.has("status")) {
                resp.status = json.getInt("status");
            }
            if (json.has("msg")) {
                resp.msg = json.getString("msg");
            }
            if (json.has("page_next")) {
                resp.hasNextPage = json.getBoolean("page_next");
            }
        } catch (Exception e) {
            Logger.error(e);
            resp = null;
        }
        return resp;
    }

    /**
     * Joins as name:value, so ("id", 7) gives "id:7".
     */
    protected String formatPair(String name, Object data) {
        return (name + ":" + data.toString());
    }

    /**
     * Builds the list of name/value pairs. Screen size is sent as width*height, for example
     * "1080*1920"; if the display lookup fails, that pair is simply omitted.
     */
    public List buildCommonParams() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        List params = new ArrayList();
        params.add(new BasicNameValuePair("android_version", String.valueOf(Build.VERSION.RELEASE)));

        try {
            Display dis = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            dis.getMetrics(dm);
            params.add(new BasicNameValuePair("screen_type", dm.widthPixels + "*" + dm.heightPixels));
        } catch (Exception e) {
            Logger.error(e);
        }

        params.add(new BasicNameValuePair("operator", tm.getSimOperator()));
        params.add(new BasicNameValuePair("language", Locale.getDefault().getLanguage()));
        params.add(new BasicNameValuePair("country", Locale.getDefault().getCountry()));

        if (AppUtil.isAppInstalled(context, "com.android.vending")) {
            params.add(new BasicNameValuePair("has_google_market", String.valueOf(1)));
        } else {
            params.add(new BasicNameValuePair("has_google_market", String.valueOf(0)));
        }

        try {
            params.add(new BasicNameValuePair("imsi", tm.getSubscriberId() == null ? "" : tm
                    .getSubscriberId()));
            params.add(new BasicNameValuePair("imei", tm.getDeviceId()));
        } catch (Exception e) {
            // API 29+ gives these ids only to privileged apps; the request goes on without them.
            Logger.error(e);
        }

        params.add(new BasicNameValuePair("package_name", context.getPackageName()));
        params.add(new BasicNameValuePair("app_id", "1152"));
        params.add(new BasicNameValuePair("android_id", Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID)));
        params.add(new BasicNameValuePair("test", String.valueOf(2)));

        if (versionCode <= 0) {
            readVersionCode();
        }

        params.add(new BasicNameValuePair("ver_code", String.valueOf(versionCode)));

        if (TextUtils.isEmpty(channelId)) {
            loadChannelId();
        }

        params.add(new BasicNameValuePair("channel", channelId));

        // gameId is sent as appId, separate from the fixed app_id pair, and only when it is
        // non-empty.
        String gameId = loadGameId();
        if (!TextUtils.isEmpty(gameId))
            params.add(new BasicNameValuePair("appId", gameId));
        // The uuid is fetched once and cached for all requests; a null result is retried on the
        // next call and is not sent.
        if (uuid == null || "".equals(uuid)) {
            uuid = AppUtils.getDeviceUuid();
        }

        if (uuid != null) {
            params.add(new BasicNameValuePair("uuid", uuid));
        }
        return params;
    }

    /**
     * Wraps the payload as {cache_time, cache_data} with the current time and stores it under key;
     * a null payload stores nothing.
     */
    protected void saveCache(JSONObject json, String key) {
        if (json != null) {
            JSONObject jsonCache = new JSONObject();
            try {
                jsonCache.put("cache_time", System.currentTimeMillis());
                jsonCache.put("cache_data", json);
                PrefUtils.putString(context, "file_cache", key, jsonCache.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fresh for 86400000 ms, which is 24 hours: a record saved 25 hours ago is stale, one saved 23
     * hours ago is valid, and a missing record (time 0) is always stale.
     */
    protected boolean isCacheValid(String key) {
        long time = System.currentTimeMillis();
        long cacheTime = getCacheTime(key);
        if (time - cacheTime > 86400000L) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the cache_data object, or null when nothing is stored or the stored text is
     * malformed; freshness is checked separately by isCacheValid.
     */
    protected JSONObject loadCache(String key) {
        JSONObject json = null;
        try {
            String temp = PrefUtils.getString(context, "file_cache", key, null);
            json = new JSONObject(temp).getJSONObject("cache_data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
