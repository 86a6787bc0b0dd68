/*
 * Fetches lockscreen theme lists and details from the server, records each theme in
 * ThemeRepository and returns the package names it saw. Listing methods come in pairs. The paged
 * fetch methods POST, store the raw reply with saveCache under a key built from the URL and
 * formatPair parameters, and parse it. Their non-paged partners only read the page-1 key back
 * through loadCache, so they return nothing until such a reply has been cached. Every parsed entry
 * passes through prepareTheme, which sets its install, current-theme, upgrade and local download
 * state before it is saved.
 */
package com.evmeria.lock.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.ApiResponse;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.path.ApiUrls;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.FileNameUtil;
import com.evmeria.lock.util.HttpUtil;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.VersionUpdater;
import com.ralvavex.common.download.ResumableDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题列表获取类
 *
 */
public class ThemeListLoader extends BaseRequest {

    private static final String TAG = ThemeListLoader.class.getSimpleName();

    /**
     * Both static fields are built when the class is first loaded, so ThemeRepository.appContext
     * must already be set at that point; if it is null, class initialisation fails.
     */
    private static final PackageManager packageManager = ThemeRepository.appContext.getPackageManager();

    /**
     * Shared download task store; resolveLocalState uses it to decide whether an APK that cannot
     * be parsed is a partial download worth keeping.
     */
    private static final ResumableDownloadManager downloadStore = ResumableDownloadManager.getInstance(ThemeRepository.appContext);

    public ThemeListLoader(Context context) {
        super(context);
    }

    /**
     * Turns the "data" array of an update reply into the package names that have updates. An entry
     * for this app's own package goes to VersionUpdater and is not listed. Each other entry is
     * prepared, flagged hasUpdate and saved with saveUpdatedTheme. Because each entry has its own
     * try, a malformed entry, or one whose null packageName throws in equals, is skipped without
     * stopping the loop.
     */
    public ArrayList parseThemeArray(final JSONArray dataJson) {
        ArrayList packageList = new ArrayList();
        if(dataJson != null) {
            int length = dataJson.length();
            for(int i =0; i < length; i++) {
                try{
                    JSONObject jsonItem = dataJson.getJSONObject(i);
                    final ThemeInfo item = ThemeInfo.fromJson(jsonItem);
                    if(item != null) {
                        if(item.packageName.equals(context.getPackageName())) {
                            VersionUpdater.getInstance(context).parseUpdateInfo(jsonItem);
                        } else {
                            prepareTheme(item, true);
                            item.hasUpdate = true;
                            packageList.add(item.packageName);
                            ThemeRepository.saveUpdatedTheme(item, false, true);
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        return packageList;
    }

    public ThemeListResult getSubjectThemes(int subjectId) {
        return fetchSubjectThemes(subjectId, true);
    }

    public ThemeListResult getSubjectThemesLegacy(int subjectId) {
        return fetchSubjectThemes(subjectId, false);
    }

    /**
     * Cache-only reader: it makes no request. On a hit it returns status 2 with the cached
     * packages. On a miss it sets neither field here. If reading or parsing throws, including for
     * a cached reply with no "data" array, the status is -10000. newerServer picks the same URL
     * that fetchSubjectThemesPage picks, so the keys match.
     */
    public ThemeListResult fetchSubjectThemes(int subjectId, boolean newerServer) {
        String url = newerServer ? "http://data2.themes.example/Lockscreen/_list/" : ApiUrls.themeListUrl;
        ThemeListResult result = new ThemeListResult();

        try {
            String cacheKey = url + formatPair("subjectid", subjectId);
            JSONObject resJson = loadCache(cacheKey);

            if (resJson != null) {
                result.response = new ApiResponse();
                result.response.status = 2;
                // checkUpgrade is false here, so cached entries skip the MD5 check of partly
                // downloaded APKs in resolveLocalState.
                result.packages = parseThemeList(resJson, false);
            }
        } catch (Exception e) {
            Logger.error(e);
            result.response = new ApiResponse();
            result.response.status = -10000;
        }

        return result;
    }

    public ThemeListResult getSubjectThemesPage(int subjectId, int page,
            boolean forced) {
        return fetchSubjectThemesPage(subjectId, page, forced, true);
    }

    public ThemeListResult getSubjectThemesPageLegacy(int subjectId, int page,
            boolean forced) {
        return fetchSubjectThemesPage(subjectId, page, forced, false);
    }

    /**
     * Fetches one page of a subject, with ident fixed to "NEW". packages always starts as an empty
     * list. response stays null unless the reply parses with a positive status, so a null response
     * marks a failed or rejected request.
     */
    public ThemeListResult fetchSubjectThemesPage(int subjectId, int page,
            boolean forced, boolean newerServer) {
        String url = newerServer ? "http://data2.themes.example/Lockscreen/_list/"
                : ApiUrls.themeListUrl;
        ThemeListResult result = new ThemeListResult();

        result.packages = new ArrayList();

        try {
            List<NameValuePair> params = buildCommonParams();
            params.add(new BasicNameValuePair("subjectid", String
                    .valueOf(subjectId)));
            params.add(new BasicNameValuePair("ident", "NEW"));
            params.add(new BasicNameValuePair("page", String.valueOf(page)));

            JSONObject resJson = HttpUtil.postJson(url, params);
            Log.d(TAG, "getSubjectThemesInternal()->subjectId:" + subjectId + ",url->" + url);
			Log.d(TAG, "getSubjectThemesInternal()->resJson:" + resJson);

            String cacheKey = url + formatPair("subjectid", subjectId) + (page > 1 ? formatPair("page", page) : "");

            if (resJson != null) {
                ApiResponse resp = parseResult(resJson);

                if (resp.status > 0) {

                    if (forced) {
                        // 如果是强制刷新的，那么就直接成功就更新缓存，当然失败不更新缓存
                        saveCache(resJson, cacheKey);
                    } else {
                        // 如果不是强制刷新的，那么缓存无效的才需要刷新
                        if (!isCacheValid(cacheKey)) {
                            saveCache(resJson, cacheKey);
                        }
                    }

                    result.response = resp;
                    // Parsed with checkUpgrade true, so stale or unverifiable downloaded APKs may
                    // be deleted while the list is built.
                    result.packages.addAll(parseThemeList(resJson, true));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public ThemeListResult getThemesByType(String type, boolean forced, int page) {
        return fetchThemesByTypePage(type, forced, page, true);
    }

    public ThemeListResult getThemesByTypeLegacy(String type, boolean forced,
            int page) {
        return fetchThemesByTypePage(type, forced, page, false);
    }

    /**
     * Same flow as fetchSubjectThemesPage, but keyed by type and always asking for 18 items per
     * page. Here newerServer selects ApiUrls.themeListUrl, the reverse of the subject methods.
     */
    public ThemeListResult fetchThemesByTypePage(String type, boolean forced,
            int page, boolean newerServer) {
        String url = newerServer ? ApiUrls.themeListUrl
                : "http://data2.themes.example/Lockscreen/_list/";

        ThemeListResult result = new ThemeListResult();

        result.packages = new ArrayList();

        try {

            List<NameValuePair> params = buildCommonParams();
            params.add(new BasicNameValuePair("ident", type));
            params.add(new BasicNameValuePair("page", String.valueOf(page)));
            params.add(new BasicNameValuePair("pagesize",
                    String.valueOf(18)));

            // Page 1 is kept under the key that fetchThemesByType reads; each later page under its own.
            String cacheKey = url + formatPair("type", type) + (page > 1 ? formatPair("page", page) : "");
            JSONObject resJson = HttpUtil.postJson(url, params);

            if (resJson != null) {
                ApiResponse resp = parseResult(resJson);
                
                //这里我们需要解析page_next这个字段
                if (resJson.has("page_next") && resJson.getBoolean("page_next")) {
                    // A true page_next forces status 2 even when parseResult reported a
                    // non-positive one, so that page is still cached and parsed.
                    resp.status = 2;
                }

                if (resp.status > 0) {

                    if (forced) {
                        // 如果是强制刷新的，那么就直接成功就更新缓存，当然失败不更新缓存
                        saveCache(resJson, cacheKey);
                    } else {
                        // 如果不是强制刷新的，那么缓存无效的才需要刷新
                        if (!isCacheValid(cacheKey)) {
                            saveCache(resJson, cacheKey);
                        }
                    }

                    result.response = resp;
                    result.packages.addAll(parseThemeList(resJson, true));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e);
        }

        return result;
    }

    public ThemeListResult getTypeThemes(String type) {
        return fetchThemesByType(type, true);
    }

    public ThemeListResult getTypeThemesLegacy(String type) {
        return fetchThemesByType(type, false);
    }

    /**
     * Cache-only reader for the page-1 key that fetchThemesByTypePage writes with the same
     * newerServer flag. It returns the same status values as fetchSubjectThemes.
     */
    public ThemeListResult fetchThemesByType(String type, boolean newerServer) {
        ThemeListResult result = new ThemeListResult();

        try {
            String url = "http://data2.themes.example/Lockscreen/_list/";

            if (newerServer) {
                url = ApiUrls.themeListUrl;
            }

            String cacheKey = url + formatPair("type", type);

            JSONObject resJson = loadCache(cacheKey);

            if (resJson != null) {
                result.response = new ApiResponse();
                result.response.status = 2;
                result.packages = parseThemeList(resJson, false);
            }
        } catch (Exception e) {
            Logger.error(e);
            result.response = new ApiResponse();
            result.response.status = -10000;
        }

        return result;
    }

    /**
     * Fetches the recommended list from the URL that loadChannelId returns; that URL is also its
     * cache key, so readVersionCode reads back what this writes. A count of zero or less omits the
     * count parameter. Parsing with needCheck true replaces the repository's theme and app lists.
     * Any error gives an empty list.
     */
    public ArrayList getRecommendedThemes(boolean forced, int count) {
        ArrayList<String> packageList = new ArrayList<String>();

        try {
            List<NameValuePair> params = buildCommonParams();

            if (count > 0) {
                params.add(new BasicNameValuePair("count", String.valueOf(count)));
            }

            JSONObject resJson = HttpUtil.postJson(loadChannelId(), params);

            if (resJson != null) {
                String cacheKey = loadChannelId();

                if (forced || !isCacheValid(cacheKey)) {
                    saveCache(resJson, cacheKey);
                }

                packageList.addAll(parseThemeListWithApps(resJson, true));
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return packageList;
    }

    /**
     * Offline counterpart of getRecommendedThemes. It parses the cached recommended reply, also
     * with needCheck true, so the repository lists are replaced from the cache as well. A missing
     * cache or any error gives an empty list.
     */
    public ArrayList readVersionCode() {
        ArrayList packageList = new ArrayList();

        try {
            String cacheKey = loadChannelId();
            JSONObject resJson = loadCache(cacheKey);
            if (resJson != null) {
                packageList.addAll(parseThemeListWithApps(resJson, true));
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return packageList;
    }

    /**
     * Sends the package name and version code of each given theme, except this app itself, to the
     * update endpoint; parseThemeArray then marks the entries that come back. Elements are cast to
     * ThemeInfo. A null or empty list returns at once with nothing set. If the reply has no "data"
     * array, getJSONArray throws and packages is left unassigned.
     */
    public ThemeListResult checkUpdates(ArrayList themes) {
        ArrayList packageList = new ArrayList();
        ThemeListResult result = new ThemeListResult();
        Logger.debug("checkUpdate");

        if (themes == null || themes.size() == 0) {
            return result;
        }

        try {
            List<NameValuePair> params = buildCommonParams();
            final JSONArray pkgArray = new JSONArray();

            for (int i = 0; i < themes.size(); i++) {
                ThemeInfo item = (ThemeInfo)themes.get(i);

                if (!context.getPackageName().equals(item.packageName)) {
                    JSONObject pkgObj = new JSONObject();
                    pkgObj.put("pkg_name", item.packageName);
                    pkgObj.put("ver_code", item.verCode);
                    pkgArray.put(pkgObj);
                }
            }

            params.add(new BasicNameValuePair("data", pkgArray.toString()));
            JSONObject resJson = HttpUtil.postJson(ApiUrls.updateUrl, params);
            result.response = parseResult(resJson);
            Logger.debug("update result : " + resJson);

            // check update
            if (resJson != null) {
                final JSONArray dataJson = resJson.getJSONArray("data");
                packageList = parseThemeArray(dataJson);
            }
            result.packages = packageList;

        } catch (Exception e) {
            Logger.error(e);
        }

        return result;
    }

    public ThemeInfo getThemeByAppId(int id) {
        return requestThemeByAppId(ApiUrls.detailUrl, id);
    }

    public ThemeInfo getThemeByAppIdLegacy(int id) {
        return requestThemeByAppId(ApiUrls.legacyDetailUrl, id);
    }

    /**
     * Shared by the current and legacy detail lookups, which differ only in base URL. The reply's
     * "data" object becomes a ThemeInfo, which is prepared with upgrade checking and saved. A null
     * reply, a missing "data" object or any failure returns null.
     */
    private ThemeInfo requestThemeByAppId(String baseUrl, int id) {
        String apkUrl = baseUrl;
        ThemeInfo theme = null;

        try {
            List<NameValuePair> params = buildCommonParams();
            params.add(new BasicNameValuePair("appid", String.valueOf(id)));
            JSONObject resJson = HttpUtil.postJson(apkUrl, params);

            if (resJson != null) {
                JSONObject themeJson = resJson.getJSONObject("data");
                theme = ThemeInfo.fromJson(themeJson);

                if (theme != null) {
                    prepareTheme(theme, true);
                    ThemeRepository.saveTheme(theme, false);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
            theme = null;
        }

        return theme;
    }

    public ThemeInfo getThemeByPackage(String packageName) {
        return requestThemeByPackage(ApiUrls.detailUrl, packageName);
    }

    public ThemeInfo getThemeByPackageLegacy(String packageName) {
        return requestThemeByPackage(ApiUrls.legacyDetailUrl, packageName);
    }

    /**
     * Same as requestThemeByAppId, but looks the theme up by the package parameter.
     */
    private ThemeInfo requestThemeByPackage(String baseUrl, String packageName) {
        String apkUrl = baseUrl;
        ThemeInfo theme = null;

        try {
            List<NameValuePair> params = buildCommonParams();
            params.add(new BasicNameValuePair("package", packageName));
            JSONObject resJson = HttpUtil.postJson(apkUrl, params);

            if (resJson != null) {
                JSONObject themeJson = resJson.getJSONObject("data");
                theme = ThemeInfo.fromJson(themeJson);

                if (theme != null) {
                    prepareTheme(theme, true);
                    ThemeRepository.saveTheme(theme, false);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
            theme = null;
        }

        return theme;
    }

    /**
     * Installed themes get status 24, or 25 when the theme is the current one. If the installed
     * version code is positive and below theme.verCode (for example 3 against 5), hasUpdate is set
     * and updateState comes from resolveLocalState. Package lookup failures are swallowed and
     * leave the fields set so far unchanged. For themes that are not installed, status comes
     * entirely from resolveLocalState.
     */
    public void prepareTheme(ThemeInfo theme, boolean checkUpgrade) {
        boolean isInstalled = AppUtil.isInstalled(context, theme.packageName);

        if (isInstalled) {
            // 已经安装
            theme.status = 24;

            if ((theme.packageName != null) && theme.packageName.equals(AppSettings.getCurrentTheme())) {
                theme.status = 25;
            }

            try {
                PackageInfo pkgInfo = packageManager.getPackageInfo(theme.packageName, 0);
                if (pkgInfo != null) {
                    int versionCode = pkgInfo.versionCode;

                    final boolean hasInstall = (versionCode > 0);

                    if (hasInstall && versionCode < theme.verCode) {
                        theme.hasUpdate = true;
                        theme.updateState = resolveLocalState(theme, checkUpgrade);
                    }
                }
            } catch (Exception checkUpgradeException) {
            }

            try {
                PackageInfo appInfo = packageManager.getPackageInfo(theme.packageName,
                        PackageManager.GET_META_DATA);
                Bundle bundle = appInfo.applicationInfo.metaData;
                try {
                    // Only a string meta-data value is read, because Bundle.getString returns null
                    // for other value types and needSet then stays unchanged. Only "true", in any
                    // letter case, sets it true. If the package has no meta-data bundle, the call
                    // throws and the inner catch ignores it.
                    if (bundle.containsKey("is_need_set")) {
                        String is_need_set = bundle.getString("is_need_set");

                        if (is_need_set != null) {
                            is_need_set = is_need_set.toLowerCase();
                            theme.needSet = Boolean.parseBoolean(is_need_set);
                        }
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                PackageInfo appInfo = packageManager.getPackageInfo(theme.packageName,
                        PackageManager.GET_META_DATA);
                Bundle bundle = appInfo.applicationInfo.metaData;
                try {
                    // Same string-only rule as is_need_set, applied to diyEnabled.
                    if (bundle.containsKey("is_diy_theme2")) {
                        String is_diy_theme2 = bundle.getString("is_diy_theme2");

                        if (is_diy_theme2 != null) {
                            is_diy_theme2 = is_diy_theme2.toLowerCase();
                            theme.diyEnabled = Boolean.parseBoolean(is_diy_theme2);
                        }
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            // 未安装
            try {
                theme.status = resolveLocalState(theme, checkUpgrade);
            } catch (Exception downloadException) {
                Logger.error(downloadException);
            }
        }
    }

    /**
     * Derives a state from any APK already downloaded for this theme: 16 by default, 23 for a
     * readable file, and 20 for an unreadable file that still has a download task. The local file
     * is looked up in FilePaths.appDir under the name FileNameUtil derives from the download URL.
     * The lookup is skipped, leaving 16, for a type-2 download when the Play Store is installed
     * and marketUrl is a market URL.
     */
    private int resolveLocalState(ThemeInfo theme, boolean checkUpgrade) {
        int state = 16;
        // A theme known only from its installed package has no download (and no file name).
        if (theme.downloadUrl == null) {
            return state;
        }
        File apkFile = new File(FilePaths.appDir, FileNameUtil.toFileName(theme.downloadUrl));

        if ((theme.downloadType != 2 || !AppUtils.isPlayStoreInstalled() || !AppUtils.isMarketUrl(theme.marketUrl))
                && apkFile.exists()) {

            // 判断下载APK文件版本,如果有更新版本,先删除已经下载的APK
            try {
                PackageInfo pkgInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);

                // A readable archive counts as a finished download. If it is older than the server
                // version (for example 4 against 6), it is deleted and the state stays 16; an
                // equal or newer version gives 23.
                if (pkgInfo != null && pkgInfo.versionCode > 0) {
                    if (pkgInfo.versionCode < theme.verCode) {
                        apkFile.delete();
                    } else {
                        state = 23;
                    }
                } else {
                    // An unreadable file counts as a partial download. Without a task, the file is
                    // deleted. With a task, checkUpgrade decides whether its MD5 is verified
                    // first; a failed check removes both the task and the file.
                    if (downloadStore.getTask(theme.downloadUrl, true) == null) {
                        apkFile.delete();
                    } else if (checkUpgrade) {
                        if (downloadStore.verify(theme.downloadUrl, theme.md5)) {
                            state = 20;
                        } else {
                            downloadStore.removeTask(theme.downloadUrl);
                            apkFile.delete();
                        }
                    } else {
                        state = 20;
                    }
                }
            } catch (Exception e) {
            }
        }

        return state;
    }

    /**
     * Either the "data" or the "apps" array may be absent. Entries without a package name are
     * skipped. Apps are marked isApp and prepared without upgrade checking. With needCheck, only
     * the lists for arrays present in the reply are replaced. The result lists theme names first,
     * then app names, keeping duplicates.
     */
    private ArrayList parseThemeListWithApps(JSONObject resJson,
            boolean needCheck) throws JSONException {
        ArrayList packageList = new ArrayList();
        ArrayList dataList = new ArrayList();
        ArrayList appList = new ArrayList();

        if (resJson.has("data")) {
            // parse the theme list
            final JSONArray dataJson = resJson.getJSONArray("data");

            if (dataJson != null) {
                int length = dataJson.length();

                for (int i = 0; i < length; ++i) {
                    JSONObject jsonItem = dataJson.getJSONObject(i);
                    final ThemeInfo item = ThemeInfo.fromJson(jsonItem);

                    if (item != null && !TextUtils.isEmpty(item.packageName)) {
                        prepareTheme(item, true);
                        dataList.add(item.packageName);
                        ThemeRepository.saveTheme(item, false);
                    }
                }

                if (needCheck) {
                    ThemeRepository.setThemes(dataList);
                }
            }
        }

        if (resJson.has("apps")) {
            // parse the apps list
            final JSONArray dataArray = resJson.getJSONArray("apps");

            if (dataArray != null) {
                int size = dataArray.length();

                for (int i = 0; i < size; i++) {
                    JSONObject jsonObj = dataArray.getJSONObject(i);

                    final ThemeInfo item = ThemeInfo.fromJson(jsonObj);

                    if (item != null) {
                        item.isApp = true;

                        if (!TextUtils.isEmpty(item.packageName)) {
                            prepareTheme(item, false);
                            appList.add(item.packageName);
                            ThemeRepository.saveTheme(item, false);
                        }
                    }
                }

                if (needCheck) {
                    ThemeRepository.setApps(appList);
                }
            }
        }

        packageList.addAll(dataList);
        packageList.addAll(appList);
        return packageList;
    }

    /**
     * Unlike parseThemeListWithApps, a missing "data" array throws JSONException to the caller,
     * and the repository's lists are never replaced.
     */
    private ArrayList parseThemeList(final JSONObject data, boolean checkUpgrade)
            throws JSONException {
        ArrayList packageList = new ArrayList();
        final JSONArray dataArray = data.getJSONArray("data");

        if (dataArray != null) {
            int size = dataArray.length();

            for (int i = 0; i < size; i++) {
                JSONObject jsonObj = dataArray.getJSONObject(i);
                final ThemeInfo item = ThemeInfo.fromJson(jsonObj);

                if (item != null && !TextUtils.isEmpty(item.packageName)) {
                    prepareTheme(item, checkUpgrade);
                    packageList.add(item.packageName);
                    ThemeRepository.saveTheme(item, false);
                }
            }
        }

        return packageList;
    }

    /**
     * The recommended-list URL serves both as the request URL and as the cache key.
     */
    private String loadChannelId() {
        return com.evmeria.lock.path.ApiUrls.recommendUrl;
    }

    public ThemeListResult getTagThemes(int id) {
        ThemeListResult result = new ThemeListResult();

        try {
            String url = com.evmeria.lock.path.ApiUrls.tagListUrl;
            // The key uses "tagId" although getTagThemesPage sends the parameter as "id"; the two
            // methods must build this key the same way.
            String cacheKey = url + formatPair("tagId", id);
            JSONObject resJson = loadCache(cacheKey);
            if (resJson != null) {
                result.response = new ApiResponse();
                result.response.status = 2;
                result.packages = parseThemeList(resJson, false);
            }
        } catch (Exception e) {
            Logger.error(e);
            result.response = new ApiResponse();
            result.response.status = -10000;
        }

        return result;
    }

    /**
     * Paged tag fetch with the same caching and result rules as fetchSubjectThemesPage; its page-1
     * key is the one getTagThemes reads.
     */
    public ThemeListResult getTagThemesPage(int id, int page, boolean forced) {
        String url = com.evmeria.lock.path.ApiUrls.tagListUrl;

        ThemeListResult result = new ThemeListResult();
        result.packages = new ArrayList();

        try {
            List<NameValuePair> params = buildCommonParams();
            params.add(new BasicNameValuePair("id", String.valueOf(id)));
            params.add(new BasicNameValuePair("page", String.valueOf(page)));
            JSONObject resJson = HttpUtil.postJson(url, params);
            String cacheKey = com.evmeria.lock.path.ApiUrls.tagListUrl + formatPair("tagId", id) + (page > 1 ? formatPair("page", page) : "");

            if (resJson != null) {
                ApiResponse resp = parseResult(resJson);

                if (resp.status > 0) {

                    if (forced) {
                        // 如果是强制刷新的，那么就直接成功就更新缓存，当然失败不更新缓存
                        saveCache(resJson, cacheKey);
                    } else {
                        // 如果不是强制刷新的，那么缓存无效的才需要刷新
                        if (!isCacheValid(cacheKey)) {
                            saveCache(resJson, cacheKey);
                        }
                    }

                    result.response = resp;
                    result.packages.addAll(parseThemeList(resJson, true));
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return result;
    }
}
