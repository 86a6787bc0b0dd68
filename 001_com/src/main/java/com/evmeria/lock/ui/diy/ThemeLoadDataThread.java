/*
 * Loads one page of theme package names for ThemesListFragment off the main thread, splitting each
 * first page into up to three top themes and the rest. A loadType of 2 loads by title, and any
 * other value loads by key, for both the cached list and the fetched one. On a refresh, the cached
 * list is shown first; the fetched page then replaces both lists when it is page 1, or appends new
 * names to themes on later pages. Changes are posted to the main thread before 4097 is sent, and
 * 4101 reports a missing or empty result.
 */
package com.evmeria.lock.ui.diy;

import android.util.Log;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class ThemeLoadDataThread extends Thread {
    final boolean refresh;
    final ThemesListFragment fragment;

    ThemeLoadDataThread(ThemesListFragment themeslistfragment, boolean flag) {
        fragment = themeslistfragment;
        refresh = flag;
    }

    /**
     * Both lists change on the main thread, before they are told (4097): top and a copy of keys
     * replace them, or, with top null, the keys are appended to themes.
     */
    private void apply(final List top, List keys) {
        // Copied at once because the caller clears or keeps changing its list before the posted
        // runnable runs.
        final List copy = new ArrayList(keys);
        fragment.handler.post(new Runnable() {
            public void run() {
                // A non-null top replaces topThemes and empties themes before the keys are added;
                // a null top only appends.
                if (top != null) {
                    fragment.topThemes.clear();
                    fragment.topThemes.addAll(top);
                    fragment.themes.clear();
                }
                fragment.themes.addAll(copy);
            }
        });
    }

    @Override
    public void run() {
        fragment.isLoading = true;
        if (refresh) {
            ThemeListResult cached;
            // loadType 2 reads the cached list by title, and any other value reads it by key.
            if (fragment.loadType == 2)
                cached = fragment.dataManager.loadByTitle(fragment.themeType);
            else
                cached = fragment.dataManager.loadByKey(fragment.themeType);
            if (cached != null && cached.packages != null && cached.packages.size() > 0) {
                ArrayList top = new ArrayList();
                // The first three entries go to the top list
                for (int i = 0; i < 3; i++)
                    if (cached.packages.size() > 0) {
                        // Taking index 0 three times moves the first entries out; with five
                        // entries a to e, top gets a, b and c and the list keeps d and e, while
                        // with two entries top gets both and themes is emptied.
                        top.add(cached.packages.get(0));
                        cached.packages.remove(0);
                    }

                apply(top, cached.packages);
                fragment.handler.sendEmptyMessage(4097);
            }
        }
        long startTime = System.currentTimeMillis();
        ThemeListResult result;
        // The fetch uses the same title-or-key choice as the cached read.
        if (fragment.loadType == 2)
            result = fragment.dataManager.loadByTitleFiltered(fragment.themeType, refresh, fragment.page);
        else
            result = fragment.dataManager.loadByKeyFiltered(fragment.themeType, refresh, fragment.page);
        // Logs the load type and the raw list, or null when there is no result.
        Log.d(fragment.getSimpleTag(), (new StringBuilder()).append("loadTheme()->loadType:").append(fragment.loadType).append(",body:").append(result == null ? null : result.packages).toString());
        if (result != null && result.packages != null && result.packages.size() > 0) {
            Log.d(fragment.getSimpleTag(), (new StringBuilder()).append("loadTheme()->body size:").append(result.packages.size()).toString());
            // Later pages add only names that are non-empty and not already in themes.
            if (fragment.page > 1) {
                int j = result.packages.size();
                ArrayList arraylist = new ArrayList();
                for (int i = 0; i < j; i++) {
                    String s = result.packages.get(i);
                    // With themes a and b and a result of b and c, only c is appended.
                    if (s != null && !"".equals(s) && !fragment.themes.contains(s))
                        arraylist.add(s);
                }

                apply(null, arraylist);
                arraylist.clear();
            } else {
                // A first-page result is split the same way as the cached list and replaces both
                // lists.
                fragment.page = 1;
                ArrayList top = new ArrayList();
                for (int i = 0; i < 3; i++)
                    if (result.packages.size() > 0) {
                        top.add(result.packages.get(0));
                        result.packages.remove(0);
                    }

                apply(top, result.packages);
            }
            if (result.response != null)
                fragment.hasMore = result.response.status == 2;
            // The size is taken after the top entries were removed, so a first page of exactly
            // three entries leaves page at 1.
            if (result.packages.size() > 0)
                fragment.page = fragment.page + 1;
            long endTime = System.currentTimeMillis();
            AnalyticsAgent.logTiming(AppUtils.isEmpty(fragment.category) ? fragment.themeType : fragment.category,
                    endTime - startTime);
            // The global load time is stored only on success.
            AppSettings.setGlobalLoadTime(System.currentTimeMillis());
            fragment.handler.sendEmptyMessage(4097);
        } else {
            fragment.handler.sendEmptyMessage(4101);
        }
        // The per-type load time is stored after success and failure alike.
        AppSettings.setLoadTime(fragment.themeType, System.currentTimeMillis());
        fragment.isLoading = false;
        // dataLoaded is set after every run, whether or not data arrived.
        fragment.dataLoaded = true;
    }
}
