/*
 * Rebuilds the local theme list off the main thread from the current theme and every non-null
 * installed theme, sorted by ThemeReference.ORDER. It swaps the result into the fragment's list
 * and posts 4097 so the fragment refreshes its grid. It then starts an update check, saves the
 * load time and clears the loading flag.
 */
package com.evmeria.lock.ui.diy;

import java.util.ArrayList;
import java.util.Collections;

import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.model.ThemeReference;
import com.evmeria.lock.util.AppSettings;

class LocalThemeLoadThread extends Thread {
    final LocalThemeFragment fragment;

    LocalThemeLoadThread(final LocalThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.isLoading = true;
        AppDataManager adm = new AppDataManager(fragment.activity);
        ArrayList<ThemeReference> dataList = new ArrayList<ThemeReference>();
        // 首先绑定当前主题
        try {
            // If reading the current theme fails, the error is printed and the scan of installed
            // apps still runs.
            ThemeInfo info = adm.loadCurrentItem();
            if (info != null) {
                // The sort below overrides index 0, so the current theme's final position comes
                // from ORDER.
                dataList.add(0, new ThemeReference(info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<ThemeInfo> installedList = adm.scanInstalledApps();
        if (null != installedList && installedList.size() > 0) {
            final int size = installedList.size();
            for (int i = 0; i < size; i++) {
                ThemeInfo info = installedList.get(i);
                if (info != null) {
                    dataList.add(new ThemeReference(info));
                }
            }
        }
        // Only a non-empty result replaces the list. An empty scan keeps the old entries, but 4097
        // is still sent.
        if (dataList != null && dataList.size() > 0) {
            Collections.sort(dataList, ThemeReference.ORDER);
            fragment.themeList.clear();
            fragment.themeList.addAll(dataList);
        }
        fragment.handler.sendEmptyMessage(4097);
        // Clearing dataList is fine here because addAll has already copied its references into
        // themeList.
        dataList.clear();
        fragment.refreshUpdateStatus();
        if (installedList != null) {
            installedList.clear();
        }
        AppSettings.saveTimestamp("local", System.currentTimeMillis());
        // Both flags are set last, so isLoading stays true until the timestamp has been saved.
        fragment.dataLoaded = true;
        fragment.isLoading = false;
    }
}
