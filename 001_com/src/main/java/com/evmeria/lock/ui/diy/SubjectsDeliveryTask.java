/*
 * Handler-posted step that passes the subjects fetched by SubjectsNetworkTask to the owning
 * ThemeTagFragment's updateBanner on the handler's thread.
 */
package com.evmeria.lock.ui.diy;

import java.util.List;

/**
 * 更新专题
 */
class SubjectsDeliveryTask implements Runnable {
    final SubjectsNetworkTask task;
    final List subjects;

    SubjectsDeliveryTask(SubjectsNetworkTask task, List operations) {
        this.task = task;
        this.subjects = operations;
    }

    public void run() {
        task.fragment.updateBanner(subjects);
    }
}
