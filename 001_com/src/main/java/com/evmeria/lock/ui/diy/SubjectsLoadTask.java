package com.evmeria.lock.ui.diy;

import com.evmeria.lock.data.ThemeDataFacade;
import com.evmeria.lock.util.Logger;

import java.util.List;

class SubjectsLoadTask implements Runnable {
    final ThemesListFragment fragment;
    final ThemeDataFacade repository;

    SubjectsLoadTask(ThemesListFragment fragment,
            ThemeDataFacade repository) {
        this.fragment = fragment;
        this.repository = repository;
    }

    /**
     * Runs on a worker thread; showSubjects then runs on the handler's thread. loadType 2 uses
     * unsorted data, matching loadSubjects. The list must not be null, since size() is read for
     * the log.
     */
    public void run() {
        List subjectsList;
        if (fragment.loadType == 2)
            subjectsList = repository.loadByFlag(true);
        else {
            subjectsList = repository.loadByFlagSorted(true);
        }
        Logger.debug(fragment.getSimpleTag(),
                "loadSubjects()->fetch from network:" + subjectsList.size());
        fragment.handler.post(new SubjectsUpdateTask(this, subjectsList));
    }
}
