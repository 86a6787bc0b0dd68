/*
 * Background loader that fills activity.theme only while it is null and then always sends 77826 to
 * messageHandler, so the handler runs whether or not a theme was found. The lookup time is logged
 * only when a lookup ran.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.util.AppUtil;

class ThemeDetailLoadThread extends Thread {

    final ThemeDetailActivity activity;

    ThemeDetailLoadThread(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loading = true;

        long time ;
        if (activity.theme == null) {
            time = System.currentTimeMillis();
            AppDataManager dataManager = new AppDataManager(activity.context);

            // An outside launch tries the package first and caches any theme it builds.
            if (activity.fromOutside) {
                activity.theme = dataManager.buildAppInfo(activity.pkgName);
                if (activity.theme != null)
                    ThemeRepository.cacheTheme(activity.theme, true);
            }

            if (activity.theme == null) {
                // Fallback order: with no package name the theme loads by themeId, an installed
                // package is built from the app, and any other package loads by name.
                if (activity.pkgName == null || "".equals(activity.pkgName)) {
                    activity.theme = dataManager.loadByCode(activity.themeId);
                } else if (AppUtil.isAppInstalled(activity.context, activity.pkgName)) {
                    activity.theme = dataManager.buildAppInfo(activity.pkgName);
                } else {
                    activity.theme = dataManager.loadByPackageName(activity.pkgName);
                }
            }
            AnalyticsAgent.logTiming("detail", System.currentTimeMillis() - time);
        }
        activity.loading = false;
        activity.messageHandler.sendEmptyMessage(77826);
    }

}
