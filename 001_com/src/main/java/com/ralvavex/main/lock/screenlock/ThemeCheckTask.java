package com.ralvavex.main.lock.screenlock;

import com.evmeria.lock.util.AppUtil;

/**
 * Runs AppUtil.checkTheme with the service's application context.
 */
class ThemeCheckTask implements Runnable {
    final LockControllerService service;

    ThemeCheckTask(LockControllerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AppUtil.checkTheme(this.service.getApplicationContext());
    }
}
