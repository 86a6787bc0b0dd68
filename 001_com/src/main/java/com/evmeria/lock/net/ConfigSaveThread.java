/*
 * Parses a JSON object into a LockConfig on its own thread and saves it through the ConfigStore
 * singleton for the request's context; any exception from parsing or saving is logged and not
 * rethrown.
 */
package com.evmeria.lock.net;

import com.evmeria.lock.data.ConfigStore;
import com.evmeria.lock.model.LockConfig;
import com.evmeria.lock.util.Logger;

import org.json.JSONObject;

class ConfigSaveThread extends Thread {
    final ConfigRequest manager;
    final JSONObject json;

    ConfigSaveThread(ConfigRequest request, JSONObject jsonObject) {
        manager = request;
        json = jsonObject;
    }

    @Override
    public void run() {
        try {
            LockConfig config = new LockConfig(json);
            if (config != null) {
                ConfigStore.getInstance(manager.context).save(config);
            }
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }
}
