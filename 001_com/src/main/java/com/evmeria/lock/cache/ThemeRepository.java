package com.evmeria.lock.cache;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.evmeria.lock.analytics.ServerInfo;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.ItemSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局数据: 应用上下文、按包名缓存的主题、统计服务器配置、当前主题。
 * context/appContext 由 ThemeLauncher.init 在应用启动时设置, 静态初始化代码依赖它们。
 * 
 */
public class ThemeRepository {

	public static Context context;
	public static Context appContext;

	/** 统计服务器配置 (conf 为事件掩码); 为 null 表示尚未取得 */
	public static ServerInfo serverInfo;

	/** 本应用自带的主题 */
	public static ThemeInfo selfInfo;
	/** 当前使用的主题 */
	public static ThemeInfo currentHome;

	/** 下一次卸载通知不再处理 */
	public static boolean skipNext = false;
	/** 安装完成后立即应用 */
	public static boolean applyAfterInstall = false;

	/** 锁屏主题 meta-data 的键和值 */
	public static String metaDataKey = "lock_theme";
	public static String expectedValue = "true";

	/** 主题缓存, 键为包名 */
	public static final ConcurrentHashMap<String, ThemeInfo> themeCache = new ConcurrentHashMap<String, ThemeInfo>();

	/** 有更新的主题包名 */
	public static final ArrayList updateList = new ArrayList();
	/** 新上架的主题包名 */
	public static final ArrayList<String> newThemes = new ArrayList<String>();
	/** 推荐列表中的主题和应用包名 */
	public static final ArrayList themes = new ArrayList();
	public static final ArrayList apps = new ArrayList();

	/** 各标签页的新数量 */
	private static final HashMap<String, Integer> tabCounts = new HashMap<String, Integer>();
	/** 计算过的尺寸 */
	private static final HashMap<String, ItemSize> sizes = new HashMap<String, ItemSize>();

	public static ThemeInfo getTheme(String packageName) {
		if (packageName == null) {
			return null;
		}
		return themeCache.get(packageName);
	}

	/**
	 * 按服务器 id 查找
	 */
	public static ThemeInfo getById(int id) {
		Iterator<ThemeInfo> it = themeCache.values().iterator();
		while (it.hasNext()) {
			ThemeInfo info = it.next();
			if (info.id == id) {
				return info;
			}
		}
		return null;
	}

	public static ThemeInfo findById(Integer id) {
		return id == null ? null : getById(id.intValue());
	}

	/**
	 * 按主题 id 查找: 已安装主题的 meta-data theme_id, 即服务器数据的 id; id <= 0 时没有结果
	 */
	public static ThemeInfo findTheme(int themeId) {
		if (themeId <= 0) {
			return null;
		}
		Iterator<ThemeInfo> it = themeCache.values().iterator();
		while (it.hasNext()) {
			ThemeInfo info = it.next();
			if (info.themeId == themeId || (info.themeId == 0 && info.id == themeId)) {
				return info;
			}
		}
		return null;
	}

	/**
	 * 保存主题。replace 为 false 时 (服务器数据), 已缓存条目正在进行的下载状态
	 * (17 下载中, 19 暂停, 22 开始) 和排队状态保留到新条目上。
	 */
	public static synchronized void saveTheme(ThemeInfo theme, boolean replace) {
		if (theme == null || theme.packageName == null) {
			return;
		}
		ThemeInfo old = themeCache.get(theme.packageName);
		if (!replace && old != null && old != theme) {
			if (old.status == 17 || old.status == 19 || old.status == 22) {
				theme.status = old.status;
			}
			theme.queued = old.queued;
			theme.queuedStatus = old.queuedStatus;
		}
		themeCache.put(theme.packageName, theme);
	}

	public static void save(ThemeInfo theme, boolean replace) {
		saveTheme(theme, replace);
	}

	public static void cacheTheme(ThemeInfo theme, boolean replace) {
		saveTheme(theme, replace);
	}

	/**
	 * 保存有更新的主题; addToUpdates 时包名加入 updateList
	 */
	public static void saveUpdatedTheme(ThemeInfo theme, boolean replace, boolean addToUpdates) {
		saveTheme(theme, replace);
		if (addToUpdates && theme != null && theme.packageName != null) {
			synchronized (updateList) {
				if (!updateList.contains(theme.packageName)) {
					updateList.add(theme.packageName);
				}
			}
		}
	}

	public static void setThemes(ArrayList list) {
		themes.clear();
		themes.addAll(list);
	}

	public static void setApps(ArrayList list) {
		apps.clear();
		apps.addAll(list);
	}

	public static void setTabCount(String tab, int count) {
		synchronized (tabCounts) {
			tabCounts.put(tab, count);
		}
	}

	public static int getNewCount(String tab) {
		synchronized (tabCounts) {
			Integer count = tabCounts.get(tab);
			return count == null ? 0 : count.intValue();
		}
	}

	public static ItemSize get(String key) {
		synchronized (sizes) {
			return sizes.get(key);
		}
	}

	public static void put(String key, ItemSize size) {
		synchronized (sizes) {
			sizes.put(key, size);
		}
	}

	/**
	 * 本应用 (主程序) 的版本号
	 */
	public static int getMainVersionCode() {
		try {
			PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			return info.versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 清空缓存的数据 (上下文保留)
	 */
	public static void clear() {
		themeCache.clear();
		selfInfo = null;
		currentHome = null;
		synchronized (updateList) {
			updateList.clear();
		}
		newThemes.clear();
		themes.clear();
		apps.clear();
		synchronized (tabCounts) {
			tabCounts.clear();
		}
	}
}
