/*
 * Loads subject themes (type 2) for DesignPage on a background thread and reports through handler
 * messages. 73729 carries a list, 73730 means the filtered load came back empty, and 73732 means
 * every loaded item is already in fragment.subjects. With readCache set, cached items are sent
 * first and the filtered load follows. isLoading is true for the whole run.
 */
package com.evmeria.lock.ui.diy;

import android.os.Message;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;

import java.util.ArrayList;

class SubjectLoadThread extends Thread {
    final DesignPage fragment;
    final boolean readCache;

    SubjectLoadThread(DesignPage fragment, boolean readCache) {
        this.fragment = fragment;
        this.readCache = readCache;
    }

    @Override
    public void run() {
        this.fragment.isLoading = true;
        long id;
        ArrayList items;
        Message msg;
        if (this.readCache) {
            items = this.fragment.themeDataFacade.loadByType(2);
            if (items != null && items.size() > 0) {
                msg = new Message();
                msg.what = 73729;
                msg.obj = items;
                this.fragment.handler.sendMessage(msg);
            }
        }
        // id holds the start time here and later becomes the elapsed time in milliseconds.
        id = System.currentTimeMillis();
        items = this.fragment.themeDataFacade.loadByTypeFiltered(2, this.readCache);
        if (items == null || items.size() <= 0) {
            this.fragment.handler.sendEmptyMessage(73730);
        } else if (this.fragment.subjects.containsAll(items)) {
            this.fragment.handler.sendEmptyMessage(73732);
        } else {
            msg = new Message();
            msg.what = 73729;
            msg.obj = items;
            this.fragment.autoLoad = false;
            this.fragment.hasMore = false;
            // Elapsed time is now minus start, so a start of 1000 and a now of 1350 log 350 under
            // the category.
            id = System.currentTimeMillis() - id;
            String category = this.fragment.category;
            // An empty category falls back to "subject" for the timing event.
            if (AppUtils.isEmpty(this.fragment.category)) {
                category = "subject";
            }
            AnalyticsAgent.logTiming(category, id);
            this.fragment.handler.sendMessage(msg);
        }
        // The finish time is stored both on the fragment and in AppSettings under "subject",
        // whichever message was sent.
        this.fragment.loadStartTime = System.currentTimeMillis();
        AppSettings.putLong("subject", System.currentTimeMillis());
        this.fragment.isLoading = false;
        this.fragment.dataLoaded = true;
    }
}
