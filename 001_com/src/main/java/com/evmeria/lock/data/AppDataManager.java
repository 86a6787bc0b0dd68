/*
 * Gathers theme data from two sources: a ThemeListLoader, to which most methods delegate one to
 * one, and the packages installed on the device. buildAppInfo turns one installed package into a
 * ThemeInfo from its manifest meta data, label, APK size and version. loadCurrentItem and
 * scanInstalledApps both build on it and register their results in ThemeRepository through
 * cacheTheme. loadCurrentItem keeps a single ThemeInfo for this app in ThemeRepository.selfInfo
 * and recomputes its status on each call. scanInstalledApps also records each theme package it
 * finds in the AppInfoDao database.
 */
package com.evmeria.lock.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evmeria.lock.database.AppInfoDao;
import com.evmeria.lock.model.AppInfo;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.net.ThemeListLoader;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Logger;
import com.ralvavex.main.diy.DiySenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

public class AppDataManager {

    /**
     * Each loader-backed method here calls the loader directly, passing the same arguments and
     * returning the same result.
     */
    private ThemeListLoader dataSource = null;
    /**
     * Used only to open the AppInfoDao; package lookups go through ThemeRepository.context
     * instead.
     */
    private Context context = null;

    public AppDataManager(Context context) {
        this.context = context;
        this.dataSource = new ThemeListLoader(context);
    }

    public ThemeListResult loadById(int commitCode) {
        return this.dataSource.getSubjectThemes(commitCode);
    }

    public ThemeListResult loadByIdRange(int id, int start, boolean flag) {
        return this.dataSource.getSubjectThemesPage(id, start, flag);
    }

    public ThemeListResult loadByTitle(String channelId) {
        return this.dataSource.getTypeThemesLegacy(channelId);
    }

    public ThemeListResult loadByTitleFiltered(String channelId, boolean branch,
            int checkBox) {
        return this.dataSource.getThemesByTypeLegacy(channelId, branch, checkBox);
    }

    public ThemeListResult loadFromList(ArrayList checkList) {
        return this.dataSource.checkUpdates(checkList);
    }

    public ArrayList loadAll() {
        return this.dataSource.readVersionCode();
    }

    public ArrayList parseJsonList(JSONArray json) {
        return this.dataSource.parseThemeArray(json);
    }

    public ArrayList loadByFlagAndType(boolean flag, int type) {
        return this.dataSource.getRecommendedThemes(flag, type);
    }

    /**
     * Hands the theme and flag to the loader's prepareTheme; scanInstalledApps calls it with false
     * for packages not yet in the repository.
     */
    public void saveItem(ThemeInfo info, boolean flag) {
        this.dataSource.prepareTheme(info, flag);
    }

    public ThemeListResult loadByIndex(int ifSubject) {
        return this.dataSource.getSubjectThemesLegacy(ifSubject);
    }

    public ThemeListResult loadByIndexRange(int first, int pageSize, boolean loadMore) {
        return this.dataSource.getSubjectThemesPageLegacy(first, pageSize, loadMore);
    }

    public ThemeListResult loadByKey(String currentTitle) {
        return this.dataSource.getTypeThemes(currentTitle);
    }

    public ThemeListResult loadByKeyFiltered(String currentTitle, boolean skipAllTopics,
            int limit) {
        return this.dataSource.getThemesByType(currentTitle, skipAllTopics, limit);
    }

    /**
     * Describes this app itself as a theme, building the object on first use and reusing the
     * cached one afterwards.
     */
    public ThemeInfo loadCurrentItem() {
        String currentLocker = ThemeRepository.context.getPackageName();
        ThemeInfo self = null;
        if (ThemeRepository.selfInfo == null) {
            self = AppDataManager.this.buildAppInfo(currentLocker);
            // Returns null without caching anything when this app has no meta data bundle, so the
            // next call tries again.
            if (self == null) {
                return null;
            }
            String saved = AppSettings.getCurrentPackage();
            // Status 25 needs all three conditions: a saved current package, that package being
            // this app, and a saved scene id of -1. Any other combination gives 24.
            if(saved != null
                    && saved.equals(currentLocker)
                    && DiySenceUtil.getSavedSenceId(ThemeRepository.context) == -1){
                self.status = 25;
            } else {
                self.status = 24;    
            }
            // current is set only when the object is first built; later calls change only its
            // status.
            self.current = true;
            ThemeRepository.selfInfo = self;
        } else {
            self = ThemeRepository.selfInfo;
            
            // The status is recomputed on every call because the saved package or scene id may
            // have changed since the object was cached.
            String saved = AppSettings.getCurrentPackage();
            if(saved != null
                    && saved.equals(currentLocker)
                    && DiySenceUtil.getSavedSenceId(ThemeRepository.context) == -1){
                self.status = 25;
            } else {
                self.status = 24;    
            }
        }
        
        if(self != null){
            // Registers the result with ThemeRepository on every call, including calls that reuse
            // the cached object.
            ThemeRepository.cacheTheme(self, true);
        }

        return self;
    }
    
    @SuppressLint("NewApi")
    public ThemeInfo buildAppInfo(String mBundle) {
        try {
            Context packageContext = ThemeRepository.context.createPackageContext(mBundle, 0);
            PackageManager packageManager = packageContext.getPackageManager();
            
            long installTime = 0;
            Bundle metaData = null;
            // If this lookup throws, the error is logged and metaData stays null. Each key read
            // below then fails inside its own catch, so the theme keeps name "", themeId -1 and
            // both flags false.
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(mBundle,
                                PackageManager.GET_META_DATA);
                if (packageInfo == null || packageInfo.applicationInfo == null)
                    return null;
                metaData = packageInfo.applicationInfo.metaData;
                installTime = packageInfo.firstInstallTime;
                if (metaData == null) {
                    return null;
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
            
            ThemeInfo info = new ThemeInfo();
            info.installTime = installTime;
            // 24 unless the package is the one saved as current, in which case it is 25.
            info.status = 24;
            String using = AppSettings.getCurrentPackage();
            if(mBundle.equals(using)){
                info.status = 25;
            }
            info.installed = true;
            info.packageName = mBundle;


            PackageInfo packageInfo = packageManager.getPackageInfo(mBundle, 0);
            String applicationName = "";
            String description = "";
            int themeId = -1;
            boolean needSet = false;
            boolean isDiyTheme = false;
            try {
                if (metaData.containsKey("show_name"))
                    applicationName = metaData.getString("show_name");
            } catch (Exception e) {
            }

            try {
                if (metaData.containsKey("is_need_set")) {
                    // The text is lowercased before parsing, so "TRUE" or "True" give true and any
                    // other text gives false.
                    String str = metaData.getString("is_need_set");
                    if (str != null)
                        needSet = Boolean.parseBoolean(str.toLowerCase());
                }
            } catch (Exception e) {
            }

            try {
                if (metaData.containsKey("is_diy_theme2")) {
                    String str = metaData.getString("is_diy_theme2");
                    if (str != null)
                        isDiyTheme = Boolean.parseBoolean(str.toLowerCase());
                }
            } catch (Exception e) {
            }

            try {
                // A value that is not a whole number makes valueOf throw, which leaves -1.
                if (metaData.containsKey("theme_id"))
                    themeId = Integer.valueOf(metaData.getString("theme_id"));
            } catch (Exception e) {
            }

            // A missing, unparsable, zero or negative id falls back to the ThemeInfo's hash code.
            if (themeId <= 0) {
                themeId = info.hashCode();
            }

            try {
                if (metaData.containsKey("desc")) {
                    description = metaData.getString("desc");
                }
            } catch (Exception e) {
            }

            // The application label from the package manager is used when show_name is absent or
            // empty.
            if (packageInfo != null) {
                if (applicationName == null || "".equals(applicationName))
                    applicationName = packageInfo.applicationInfo.loadLabel(packageManager)
                            .toString();

                // The size is the length in bytes of the package's public APK file.
                info.pkgSize = new File(packageInfo.applicationInfo.publicSourceDir).length();
            }

            info.name = applicationName;
            info.themeId = themeId;
            info.desc = description;
            info.needSet = needSet;
            info.diyEnabled = isDiyTheme;
            info.verCode = packageInfo.versionCode;
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList scanInstalledApps() {
        // Locks on the shared repository context so that two scans cannot run at the same time.
        synchronized (ThemeRepository.context) {
            ArrayList result = new ArrayList();
            AppInfoDao dao = new AppInfoDao(this.context);
            ArrayList apps = AppUtils.getFilteredInstalledApps(ThemeRepository.context, -1, false);
            Iterator it = apps.iterator();
            String packageName = null;
            while (it.hasNext()) {
                packageName = ((AppInfo) it.next()).packageName;

                // Skips packages without the matching meta data, and skips this app's own package,
                // which loadCurrentItem describes instead.
                if (!AppUtils.hasMatchingMetaData(packageName)
                        || packageName.equals(ThemeRepository.context.getPackageName())) {
                    continue;
                }

                ThemeInfo info = buildAppInfo(packageName);
                if (info == null)
                    continue;
                try {
                    // A package is inserted into the database only once; an error here is logged
                    // and the package is still processed below.
                    if (!dao.contains(info.packageName)) {
                        dao.insert(info);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }

                try {
                    // Only packages not yet in the repository are prepared and cached, but every
                    // package built without error is added to the result.
                    if (ThemeRepository.getTheme(info.packageName) == null) {
                        saveItem(info, false);
                        ThemeRepository.cacheTheme(info, true);
                    }
                    // Not reached when saveItem or cacheTheme throws, so such a package is left
                    // out of the result.
                    result.add(info);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }

            return result;
        }
    }

    public ThemeListResult loadByPosition(int position) {
        return this.dataSource.getTagThemes(position);
    }

    public ThemeListResult loadByPositionRange(int position, int begin, boolean end) {
        return this.dataSource.getTagThemesPage(position, begin, end);
    }

    public ThemeInfo loadByPackageName(String packageName) {
        return this.dataSource.getThemeByPackage(packageName);
    }

    public ThemeInfo loadByCode(int commitCode) {
        return this.dataSource.getThemeByAppId(commitCode);
    }
    
    public ThemeInfo loadByName(String name) {
        return this.dataSource.getThemeByPackageLegacy(name);
    }

    public ThemeInfo loadByUid(int uid) {
        return this.dataSource.getThemeByAppIdLegacy(uid);
    }
}
