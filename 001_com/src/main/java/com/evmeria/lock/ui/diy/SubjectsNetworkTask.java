/*
 * Worker-thread job for ThemeTagFragment that fetches subjects with loadByTypeFiltered(3, true)
 * and posts them back through the fragment's handler as a SubjectsDeliveryTask. That task calls
 * updateBanner on the handler's thread. The list must not be null, because its size is logged
 * first.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.data.ThemeDataFacade;
import com.evmeria.lock.util.Logger;

import java.util.List;

/**
 * 从网络加载专题
 * 
 * java.lang.Runnable
 *	\-com.evmeria.lock.ui.diy.SubjectsNetworkTask.java
 *
 */
class SubjectsNetworkTask implements Runnable {
    final ThemeTagFragment fragment;
    final ThemeDataFacade repository;

    SubjectsNetworkTask(ThemeTagFragment fragment,
            ThemeDataFacade repository) {
        this.fragment = fragment;
        this.repository = repository;
    }

    public void run() {
        List operations = this.repository.loadByTypeFiltered(3, true);
        Logger.debug(fragment.getSimpleTag(),
                "loadSubjects()->fetch from network:" + operations.size());
        fragment.handler.post(new SubjectsDeliveryTask(this, operations));
    }
}
