/*
 * Loads themes for a ThemeTagFragment off the main thread in two passes: a non-empty result of
 * subjectDb.loadAll() is shown first, then loadByFlag(true) replaces it. Each successful pass
 * clears and refills themeList and sends 4097 to the fragment's handler. A null or empty second
 * pass sends 4101 instead. isLoading stays true during the run, and dataLoaded is set at its end
 * whether or not themes were found.
 */
package com.evmeria.lock.ui.diy;

import android.util.Log;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;

import java.util.ArrayList;

class ThemeLoadThread extends Thread {
    final ThemeTagFragment fragment;

    ThemeLoadThread(ThemeTagFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.isLoading = true;

        ArrayList localThemes = fragment.subjectDb.loadAll();
        if ((localThemes != null) && (localThemes.size() > 0)) {
            Log.d(fragment.getSimpleTag(),
                    "loadTheme()->getdata from cache,data:" + localThemes);
            fragment.themeList.clear();
            fragment.themeList.addAll(localThemes);
            fragment.handler.sendEmptyMessage(4097);
        }

        // The timing covers only the second pass. It is logged under category, or under themeType
        // when category is empty.
        long startTime = System.currentTimeMillis();
        ArrayList themes = fragment.subjectDb.loadByFlag(true);
        Log.d(fragment.getSimpleTag(),
                "loadTheme()->getdata from network, data:" + themes);
        if ((themes != null) && (themes.size() > 0)) {
            fragment.themeList.clear();
            fragment.themeList.addAll(themes);
            long endTime = System.currentTimeMillis();
            AnalyticsAgent
                    .logTiming(
                            AppUtils.isEmpty(fragment.category) ? fragment.themeType
                                    : fragment.category, endTime - startTime);

            fragment.handler.sendEmptyMessage(4097);
        } else {
            fragment.handler.sendEmptyMessage(4101);
        }
        AppSettings.setLastLoadTime(fragment.themeType,System.currentTimeMillis());//Empty时候也设置当前时间。
        fragment.isLoading = false;
        fragment.dataLoaded = true;
    }
}
