/*
 * Runs one version check on its own thread. It loads the type theme list with an empty channel id
 * and, when the response status is positive, passes the returned LockConfig to
 * ConfigStore.applyConfig. owner.checkingVersion is true while the check runs.
 */
package com.evmeria.lock.data;

import com.evmeria.lock.model.LockConfig;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.util.Logger;

/**
 * 检查版本号的线程
 * 
 */
class VersionCheckThread extends Thread {
    
    final ConfigStore owner;

    VersionCheckThread(ConfigStore owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.checkingVersion = true;
        ThemeListResult result = owner.appDataManager.loadByTitle("");
        try {
            // A return from inside the try still runs the finally block, which clears
            // checkingVersion.
            if (result == null) {
                return;
            }
            if (result.response != null && result.response.status > 0) {
                LockConfig versionChecker = result.config;
                Logger.log("vercode from server is : " + versionChecker.verCode);

                owner.applyConfig(versionChecker);
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            owner.checkingVersion = false;
        }
    }
}
