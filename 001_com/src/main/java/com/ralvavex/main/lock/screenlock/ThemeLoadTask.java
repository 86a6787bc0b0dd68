package com.ralvavex.main.lock.screenlock;

import com.evmeria.lock.util.AppUtil;

/**
 * Runs AppUtil.loadTheme with the service's application context.
 */
class ThemeLoadTask implements Runnable {
    final LockControllerService service;

    ThemeLoadTask(LockControllerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AppUtil.loadTheme(this.service.getApplicationContext());
    }
}
