package com.ralvavex.slidtoolv2.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.evmeria.lock.util.HttpUtil;
import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.SlidToolMainView;
import com.ralvavex.slidtoolv2.SlidToolViewV2;
import com.ralvavex.slidtoolv2.common.AdConfig;
import com.ralvavex.slidtoolv2.reflect.AiconBean;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The slide tool's server config: fetched at init and on each alarm (every 5 minutes), kept in
 * the preferences, and handed to the views: "enabled" (the image ad), "grid" (the recommended
 * apps), "dialog" (the image ads), "folders" and "tools" (read by the tool window's loader).
 */
public class ServerUpdater {

	static final String CONFIG_URL = "http://data.slidtool.example/slidtool/config";
	private static final String KEY_CONFIG = "key_server_config";

	/** Shows the config kept from the last run, then asks the server for the current one. */
	public static void init(Context context) {
		JSONObject config = getConfig(context);
		if (config.length() > 0) {
			apply(config);
		}
		update(context);
	}

	public static void update(final Context context) {
		final Context appContext = context.getApplicationContext();
		AppUtils.executor.execute(new Runnable() {
			@Override
			public void run() {
				final JSONObject config = HttpUtil.getJson(configUrl());
				if (config == null) {
					return;
				}
				prefs(appContext).edit().putString(KEY_CONFIG, config.toString()).commit();
				SlidToolMainView.mainHandler.post(new Runnable() {
					@Override
					public void run() {
						apply(config);
					}
				});
			}
		});
	}

	/** The config last fetched; empty when there is none. */
	public static JSONObject getConfig(Context context) {
		try {
			return new JSONObject(prefs(context).getString(KEY_CONFIG, "{}"));
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	/** An app or link of the config: name, icon, red point and where it jumps to ("jump"). */
	public static AiconBean parseItem(JSONObject json) {
		AiconBean bean = new AiconBean();
		bean.setType(AiconBean.TYPE_SERVER);
		bean.setPackageName(json.optString("packageName"));
		bean.setName(json.optString("name"));
		bean.setIcon(json.optString("icon"));
		bean.setRedPoint(json.optString("redPoint"));
		JSONObject jump = json.optJSONObject("jump");
		if (jump != null) {
			bean.setJumpMode(jump.optString("jumpMode"));
			bean.setMarket_packages(jump.optString("market_packages"));
			bean.setMarket_url(jump.optString("market_url"));
			bean.setAction(jump.optString("action"));
			bean.setJumpPackageName(jump.optString("packageName"));
			bean.setUrl(jump.optString("url"));
			bean.setParas(jump.optString("paras"));
		}
		return bean;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("slid_global_config", AdConfig.sharedPrefsMode);
	}

	private static void apply(JSONObject config) {
		AdConfig.enabled = config.optBoolean("enabled", true);
		SlidToolMainView mainView = SlidToolMainView.getInstance();
		SlidToolViewV2 toolView = mainView == null ? null : mainView.slidToolView;
		if (toolView != null) {
			JSONArray grid = config.optJSONArray("grid");
			JSONArray dialog = config.optJSONArray("dialog");
			toolView.adLayout.parseData(grid == null ? new JSONArray() : grid);
			toolView.recommendDialog.loadAds(dialog == null ? new JSONArray() : dialog);
			mainView.resetSlidView();
		}
	}

	private static String configUrl() {
		Uri.Builder uri = Uri.parse(CONFIG_URL).buildUpon().appendQueryParameter("lang", Locale.getDefault().getLanguage());
		if (!TextUtils.isEmpty(AppUtils.lockPackageName)) {
			uri.appendQueryParameter("lock", AppUtils.lockPackageName);
		}
		return uri.build().toString();
	}
}
