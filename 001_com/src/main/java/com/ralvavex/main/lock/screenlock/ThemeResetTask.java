package com.ralvavex.main.lock.screenlock;

import com.evmeria.lock.util.AppUtil;

/**
 * Runs AppUtil.resetTheme with the service's application context.
 */
class ThemeResetTask implements Runnable {
    final LockControllerService service;

    ThemeResetTask(LockControllerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AppUtil.resetTheme(this.service.getApplicationContext());
    }
}
