package com.ralvavex.main.lock.screenlock;

import com.evmeria.lock.util.AppUtil;

/**
 * Runs AppUtil.refreshTheme with the service's application context.
 */
class ThemeRefreshTask implements Runnable {
    final LockControllerService service;

    ThemeRefreshTask(LockControllerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AppUtil.refreshTheme(this.service.getApplicationContext());
    }
}
