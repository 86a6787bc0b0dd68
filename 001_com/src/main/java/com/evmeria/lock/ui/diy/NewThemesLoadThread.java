/*
 * Loads one page of theme package names for NewThemesFragment off the main thread. On a refresh it
 * first shows the cached list for the theme type, then fetches the page in fragment.page from the
 * data manager. The first page replaces the list and later pages append only new names; the
 * grouping is rebuilt on the main thread before 4097 is sent, and a missing or empty result sends
 * 4101. The fragment's isLoading stays true for the whole run.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class NewThemesLoadThread extends Thread {
    final boolean refresh;
    final NewThemesFragment fragment;

    NewThemesLoadThread(NewThemesFragment newthemesfragment, boolean flag) {
        fragment = newthemesfragment;
        refresh = flag;
    }

    /** The list's groups change on the main thread (a copy of the keys), before it is told (4097). */
    private void apply(List keys, final boolean replace) {
        // The copy is taken at once because the caller clears its list, or goes on changing
        // themes, before the posted runnable runs.
        final List copy = new ArrayList(keys);
        fragment.handler.post(new Runnable() {
            public void run() {
                fragment.applyThemeList(copy, replace);
            }
        });
    }

    @Override
    public void run() {
        fragment.isLoading = true;
        if (refresh) {
            // The cached list is shown and announced with 4097 before the fetch, so the list can
            // fill while the fetch is still running.
            ThemeListResult cached = fragment.dataManager.loadByKey(fragment.themeType);
            if (cached != null && cached.packages != null && cached.packages.size() > 0) {
                fragment.themes.clear();
                fragment.themes.addAll(cached.packages);
                apply(fragment.themes, true);
                fragment.handler.sendEmptyMessage(4097);
            }
        }
        long startTime = System.currentTimeMillis();
        ThemeListResult result = fragment.dataManager.loadByKeyFiltered(fragment.themeType, refresh, fragment.page);
        if (result != null && result.packages != null && result.packages.size() > 0) {
            // Later pages skip null, empty and already listed names; with themes a and b and a
            // result of b, c and an empty name, only c is added.
            if (fragment.page > 1) {
                int j = result.packages.size();
                ArrayList arraylist = new ArrayList();
                for (int i = 0; i < j; i++) {
                    String s1 = result.packages.get(i);
                    if (s1 != null && !"".equals(s1) && !fragment.themes.contains(s1))
                        arraylist.add(s1);
                }

                fragment.themes.addAll(arraylist);
                apply(arraylist, false);
                arraylist.clear();
            } else {
                // A first-page result replaces the whole list and its groups.
                fragment.page = 1;
                fragment.themes.clear();
                fragment.themes.addAll(result.packages);
                apply(fragment.themes, true);
            }
            // hasMore is true only for status 2, and is left unchanged when there is no response.
            if (result.response != null)
                fragment.hasMore = result.response.status == 2;
            // A successful page moves the counter on, so page 1 leads to page 2 being fetched
            // next.
            if (result.packages.size() > 0)
                fragment.page = fragment.page + 1;
            long endTime = System.currentTimeMillis();
            // Timing is logged under the category when it is not empty, or else under the theme
            // type.
            AnalyticsAgent.logTiming(AppUtils.isEmpty(fragment.category) ? fragment.themeType : fragment.category, endTime - startTime);
            fragment.handler.sendEmptyMessage(4097);
        } else {
            fragment.handler.sendEmptyMessage(4101);
        }
        // The load time is stored after success and failure alike.
        AppSettings.setLoadTime(fragment.themeType, System.currentTimeMillis());
        fragment.isLoading = false;
    }
}
