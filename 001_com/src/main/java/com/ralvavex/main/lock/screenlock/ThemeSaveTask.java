package com.ralvavex.main.lock.screenlock;

import com.evmeria.lock.util.AppUtil;

/**
 * Runs AppUtil.saveTheme with the service's application context.
 */
class ThemeSaveTask implements Runnable {
    final LockControllerService service;

    ThemeSaveTask(LockControllerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AppUtil.saveTheme(this.service.getApplicationContext());
    }
}
