/*
 * Background load for DiySenceFragment in two steps. First it reads the local sences and the
 * cached subject themes and posts both together as ApplyLocalDataTask. Then it requests one page
 * of index-8201 themes and posts them as ApplyThemesTask if any came back. Results reach the
 * adapter only through the fragment's handler. The run ends by setting dataLoaded and clearing
 * loading, which allows the next loadData.
 */
package com.evmeria.lock.ui.diy;

import android.util.Log;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.ThemeListResult;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;

import java.util.ArrayList;
import java.util.List;

class LoadDataThread extends Thread {
    final DiySenceFragment fragment;

    LoadDataThread(DiySenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loading = true;

        List<DIYSence> senceList = DiySenceUtil.listSences(this.fragment.getContext());
        // A copy, so the reordering below leaves the list returned by DiySenceUtil unchanged.
        ArrayList<DIYSence> localSenceList = new ArrayList(senceList);

        // the current sence is moved to the front of the list
        DIYSence current = DiySenceUtil.getCurrentSence(this.fragment.getContext());
        // Id -1 means there is no current sence. Otherwise, remove and then insert at 0 moves it
        // first: for [A, B, C] with current C, the result is [C, A, B].
        if (current.getId() != -1) {
            localSenceList.remove(current);
            localSenceList.add(0, current);
        }

        ArrayList subjects = new ArrayList();
        ThemeListResult result = this.fragment.dataCache.loadByIndex(8201);
        Log.d(this.fragment.getSimpleTag(), "loadData->getSubjectThemeCache->" + result.packages);
        // Each package name is resolved through ThemeRepository.getTheme in list order. A null
        // package list leaves subjects empty, but it is still posted.
        if (result.packages != null) {
            for (int i = 0; i < ((ArrayList) result.packages).size(); i++) {
                subjects.add(ThemeRepository.getTheme((String) ((ArrayList) result.packages).get(i)));
            }
        }

        this.fragment.handler.post(new ApplyLocalDataTask(this, subjects, localSenceList));

        ArrayList diyList = new ArrayList();
        result = this.fragment.dataCache.loadByIndexRange(8201, this.fragment.page, true);
        if (result.response != null)
            this.fragment.hasMore = result.response.hasNextPage;
        Log.d(this.fragment.getSimpleTag(), "loadData->getSubjectThemes->" + result.packages);
        if (result.packages != null && !((ArrayList) result.packages).isEmpty()) {
            for (int i = 0; i < ((ArrayList) result.packages).size(); i++) {
                diyList.add(ThemeRepository.getTheme((String) ((ArrayList) result.packages).get(i)));
            }

            this.fragment.handler.post(new ApplyThemesTask(this, diyList));
            // page advances only when this page produced themes.
            this.fragment.page++;
        }

        this.fragment.dataLoaded = true;
        // Cleared last, after both posts, so a new loadData cannot reset page while this run still
        // uses it.
        this.fragment.loading = false;
    }
}
