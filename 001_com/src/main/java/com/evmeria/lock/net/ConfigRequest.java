/*
 * Fetches the preload configuration in one request and dispatches each section of the response to
 * its own handler. fetchConfig turns bit flags into a JSON list of section names, sent as the type
 * parameter, and adds extra parameters for has_new and pkgs. Each returned data section then goes
 * to a handler that stores it in tables, preferences or shared singletons. Every section is
 * handled in its own try block, so one bad section does not stop the rest, and the finally block
 * always posts a ConfigLoadedEvent with the outcome.
 */
package com.evmeria.lock.net;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.evmeria.lock.analytics.ServerInfo;
import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.database.HistoryTable;
import com.evmeria.lock.database.ThemeTable;
import com.evmeria.lock.model.ApiResponse;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.model.ThemeData;
import com.evmeria.lock.path.ApiUrls;
import com.evmeria.lock.service.AnalysisService;
import com.evmeria.lock.user.net.LoginHandler;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.HasNewHandler;
import com.evmeria.lock.util.HttpUtil;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.PrefUtils;
import com.evmeria.lock.util.UpdateChecker;
import com.ralvavex.main.bus.event.ConfigLoadedEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预加载配置请求
 * 
 */
public class ConfigRequest extends BaseRequest {

	public ConfigRequest(Context context) {
		super(context);
	}

	/**
	 * Parses the server's package entries through AppDataManager and hands the list to
	 * UpdateChecker as the result of the check that fetchConfig marks as started.
	 */
	private void updateAppList(JSONArray packages) {
		if (packages != null) {
			try {
				AppDataManager db = new AppDataManager(context);
				ArrayList<ThemeInfo> applist = db.parseJsonList(packages);
				UpdateChecker.getInstance().onCheckFinished(applist, false);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * Builds one ThemeData per array entry, skips entries that fail to parse, and saves the rest
	 * with ThemeTable; an empty array saves nothing and leaves the stored types unchanged.
	 */
	private void saveShowTypes(JSONArray array) {
		if (array != null) {
			try {
				int count = array.length();
				if (count > 0) {
					ArrayList<ThemeData> types = new ArrayList<ThemeData>();
					for (int i = 0; i < count; i++) {
						ThemeData showType = new ThemeData();
						try {
							JSONObject object = array.getJSONObject(i);
							showType = new ThemeData(object);
							types.add(showType);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					new ThemeTable(context).saveAll(types);
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * Passes the object, together with this request, to a ConfigSaveThread and starts it;
	 * fetchConfig does not wait for it.
	 */
	private void handleXmlConfig(JSONObject xml) {
		new ConfigSaveThread(this, xml).start();
	}

	/**
	 * 处理 bottom_apps
	 */
	private void handleBottomApps(JSONArray json) {
		// Errors inside parseRecords are logged here, so the caller's fallback that clears
		// HistoryTable runs only when the section itself cannot be read as an array.
		try {
			new RecordParseNet(context).parseRecords(json);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Publishes the parsed ServerInfo to ThemeRepository.serverInfo, even when it is null. A
	 * parsed config is saved with its timestamp. AnalysisService is started when logging is
	 * enabled, and also when parsing yields null or throws, but not for a parsed config that is
	 * disabled.
	 */
	private void handleLog(JSONObject log) {
		try {
			ServerInfo info = ServerInfo.parse(log);
			ThemeRepository.serverInfo = info;
			if (info != null) {
				AppSettings.setLogConfigTime(System.currentTimeMillis());
				AppSettings.setLogConfig(ServerInfo.toJson(info).toString());
				// Pending offline events are sent before the service is started.
				if (info.enabled) {
					OfflineEventQueue.getInstance().sendPending();
					context.startService(new Intent(context, AnalysisService.class));
				}
			} else {
				context.startService(new Intent(context, AnalysisService.class));
			}
		} catch (Exception e) {
			context.startService(new Intent(context, AnalysisService.class));
			Logger.error(e);
		}
	}

	private void handleSubjects(JSONArray json) {
		try {
			new SubjectNet(context).storeSubjects(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void handleAd(JSONObject ad) {
		RecordSaveThread processor = new RecordSaveThread(this, ad);
		processor.start();
	}

	private void handleTags(JSONArray tags) {
		try {
			new TagNet(context).parseTags(tags, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void handleHasNew(JSONObject json) {
		HasNewHandler.getInstance().handle(json);
	}

	private void handleLogin(JSONObject json) {
		if (json != null) {
			try {
				LoginHandler lh = new LoginHandler(context);
				lh.parse(json);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * flags is a bit mask: 0x2 xml, 0x4 pkgs, 0x8 log, 0x10 show_type, 0x20 ad, 0x40 has_new, 0x80
	 * login, 0x100 bottom_apps, 0x200 subject, 0x400 tag. For example, 0x48 sends type
	 * ["has_new","log"]; bit 0x1 selects no section.
	 */
	public void fetchConfig(int flags) {
		long time = System.currentTimeMillis();
		boolean success = false;
		try {
			List params = buildCommonParams();
			JSONArray array = new JSONArray();
			if ((flags & 0x100) > 0) {
				array.put("bottom_apps");
			}
			if ((flags & 0x80) > 0) {
				array.put("login");
			}

			if ((flags & 0x20) > 0) {
				array.put("ad");
			}
			if ((flags & 0x40) > 0) {
				array.put("has_new");
				try {
					// has_new sends the stored last update time, and HasNewHandler is marked as
					// loading before the request goes out.
					long lastTime = AppSettings.getLastUpdateTime();
					params.add(new BasicNameValuePair("update_time", String.valueOf(lastTime)));
					Logger.debug("last update time is : " + AppUtils.formatDateYmd(lastTime));
				} catch (Exception e) {
					Logger.error(e);
				}
				HasNewHandler.getInstance().setLoading(true);
			}
			if ((flags & 8) > 0) {
				array.put("log");
			}
			if ((flags & 4) > 0) {
				// Reports this app's own package and version first, then each scanned installed
				// app, as [{pkg_name, ver_code}, ...]. If building the list fails, the type list
				// still names pkgs but no pkgs parameter is sent.
				array.put("pkgs");
				try {
					AppDataManager db = new AppDataManager(ThemeRepository.context);
					ArrayList<ThemeInfo> list = db.scanInstalledApps();
					JSONArray jsonPkgs = new JSONArray();
					PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					if (pi != null) {
						JSONObject json = new JSONObject();
						json.put("pkg_name", context.getPackageName());
						json.put("ver_code", pi.versionCode);
						jsonPkgs.put(json);
					}
					int count = list.size();
					for (int i = 0; i < count; i++) {
						ThemeInfo info = list.get(i);
						JSONObject json = new JSONObject();
						json.put("pkg_name", info.packageName);
						json.put("ver_code", info.verCode);
						jsonPkgs.put(json);
					}
					params.add(new BasicNameValuePair("pkgs", jsonPkgs.toString()));
				} catch (Exception e) {
					// the request goes on without the package list
				}
				UpdateChecker.getInstance().setChecking(true);
			}
			if ((flags & 0x10) > 0) {
				array.put("show_type");
			}
			if ((flags & 2) > 0) {
				array.put("xml");
			}
			if ((flags & 0x200) > 0) {
				array.put("subject");
			}
			if ((flags & 0x400) > 0) {
				array.put("tag");
			}
			params.add(new BasicNameValuePair("type", array.toString()));
			JSONObject json = HttpUtil.requestJson(ApiUrls.CONFIG, params);
			ApiResponse result = parseResult(json);
			// Sections are handled only when status is positive and a data object is present;
			// success and the ConfigLoadOk preference are set only in that case.
			if (result != null && result.status > 0) {
				if (json.has("data")) {
					JSONObject data = json.getJSONObject("data");
					if (data != null) {
						if (data.has("ad")) {
							try {
								JSONObject ad = data.getJSONObject("ad");
								handleAd(ad);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if (data.has("has_new")) {
							try {
								handleHasNew(data.getJSONObject("has_new"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if (data.has("log")) {
							try {
								handleLog(data.getJSONObject("log"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if (data.has("pkgs")) {
							try {
								updateAppList(data.getJSONArray("pkgs"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						if (data.has("show_type")) {
							try {
								saveShowTypes(data.getJSONArray("show_type"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						if (data.has("xml")) {
							try {
								handleXmlConfig(data.getJSONObject("xml"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if (data.has("login")) {
							try {
								JSONObject login = data.getJSONObject("login");
								handleLogin(login);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						if (data.has("bottom_apps")) {
							try {
								handleBottomApps(data.getJSONArray("bottom_apps"));
							} catch (Exception e) {
								// If bottom_apps cannot be read as an array, the stored history is
								// cleared rather than kept.
								HistoryTable dao = new HistoryTable(context);
								dao.clear();
								e.printStackTrace();
							}
						}
						if (data.has("subject")) {
							try {
								handleSubjects(data.getJSONArray("subject"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if (data.has("tag")) {
							try {
								handleTags(data.getJSONArray("tag"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					success = true;
					PrefUtils.putBoolean(context, "LauncherActivity", "ConfigLoadOk", true);
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		} finally {

			// Runs on every outcome: it records the request duration, ends the UpdateChecker check
			// started for pkgs, and posts the event so listeners learn the result even after an
			// exception.
			long delta = System.currentTimeMillis() - time;
			AnalyticsAgent.logTiming("config", delta);
			UpdateChecker.getInstance().setChecking(false);
			EventBus.getDefault().post(new ConfigLoadedEvent(success));
		}
	}

	/**
	 * -1 has every bit set, so every section is requested.
	 */
	public void loadAll() {
		fetchConfig(-1);
	}

}
