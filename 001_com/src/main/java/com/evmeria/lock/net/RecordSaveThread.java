/*
 * Parses a JSON object into an ActionRecord on its own thread and saves it through the RecordStore
 * singleton for the request's context; any exception from parsing or saving is logged and not
 * rethrown.
 */
package com.evmeria.lock.net;

import com.evmeria.lock.data.RecordStore;
import com.evmeria.lock.model.ActionRecord;
import com.evmeria.lock.util.Logger;

import org.json.JSONObject;

class RecordSaveThread extends Thread {
    final ConfigRequest manager;
    final JSONObject json;

    RecordSaveThread(ConfigRequest request, JSONObject jsonObject) {
        manager = request;
        json = jsonObject;
    }

    @Override
    public void run() {
        try {
            ActionRecord record = new ActionRecord(json);
            if (record != null) {
                RecordStore.getInstance(manager.context).save(record);
            }
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }
}
