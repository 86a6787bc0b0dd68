/*
 * Handler-posted step that passes the subjects fetched by SubjectsLoadTask to the owning
 * ThemesListFragment's showSubjects on the handler's thread.
 */
package com.evmeria.lock.ui.diy;

import java.util.List;

/**
 * 更新专题
 */
class SubjectsUpdateTask implements Runnable {
    final SubjectsLoadTask task;
    final List subjects;

    SubjectsUpdateTask(SubjectsLoadTask task, List operations) {
        this.task = task;
        this.subjects = operations;
    }

    public void run() {
        task.fragment.showSubjects(subjects);
    }
}
