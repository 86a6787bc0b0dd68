/*
 * Background loader for one tag's themes: run may show cached packages first, loads a page through
 * themeCache, changes the themes list on the main thread via apply, updates page, hasMore and
 * refreshing, and sends 77825 when packages came back or 77826 when none did. The loading flag
 * brackets the run and a timestamp is saved either way.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

class TagThemesLoadThread extends Thread {

    final TagThemesActivity activity;
    final boolean forceRefresh;

    TagThemesLoadThread(TagThemesActivity activity, boolean forceRefresh) {
        this.activity = activity;
        this.forceRefresh = forceRefresh;
    }

    /** The shown list changes on the main thread (a copy of the ids), before it is told (77825). */
    private void apply(List<String> ids, final boolean replace) {
        final List<String> copy = new ArrayList<String>(ids);
        activity.handler.post(new Runnable() {
            public void run() {
                if (replace)
                    activity.themes.clear();
                activity.themes.addAll(copy);
            }
        });
    }

    @Override
    public void run() {
        activity.loading = true;

        // show cached themes first while the fresh page is loading
        if (forceRefresh) {
            ThemeListResult result = activity.themeCache.loadByKey(activity.tagName);
            // Only a non-empty cache triggers this early replace, so 77825 can be sent twice in
            // one run.
            if (result != null && result.packages != null && result.packages.size() > 0) {
                apply(result.packages, true);

                activity.refreshing = true;
                activity.handler.sendEmptyMessage(77825);
            }
        }

        long time = System.currentTimeMillis();
        ThemeListResult result = activity.themeCache.loadByKeyFiltered(activity.tagName, forceRefresh, activity.page);
        if (result != null && result.packages != null && result.packages.size() > 0) {

            // From page 2 on, packages are appended, skipping blank ones and ones already shown;
            // with themes [a,b] and a page of [b,c,""], only c is added.
            if (activity.page > 1) {
                int len = result.packages.size();
                ArrayList<String> tmp = new ArrayList<String>();

                String str;
                for (int i = 0; i < len; i++) {
                    str = result.packages.get(i);
                    if (str != null && !"".equals(str)) {
                        if (!activity.themes.contains(str))
                            tmp.add(str);
                    }
                }
                apply(tmp, false);
                // apply has already copied tmp, so clearing it does not touch the posted list.
                tmp.clear();
            } else {
                // A page of 1 or less replaces the list and resets page to 1, so the increment
                // below leaves it at 2.
                activity.page = 1;
                apply(result.packages, true);
            }

            activity.refreshing = false;
            // With no response, hasMore keeps its previous value.
            if (result.response != null)
                activity.hasMore = result.response.hasNextPage;

            if (result.packages.size() > 0)
                activity.page++;

            AnalyticsAgent.logTiming("subject_themes", System.currentTimeMillis() - time);
            activity.handler.sendEmptyMessage(77825);
        } else {
            activity.handler.sendEmptyMessage(77826);
        }
        AppSettings.saveTimestamp("list", System.currentTimeMillis());
        activity.loading = false;
    }

}
