package com.ralvavex.main.lock.screenlock;

import com.evmeria.lock.util.AppUtil;

/**
 * Runs AppUtil.applyTheme with the service's application context.
 */
class ThemeApplyTask implements Runnable {
    final LockControllerService service;

    ThemeApplyTask(LockControllerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AppUtil.applyTheme(this.service.getApplicationContext());
    }
}
