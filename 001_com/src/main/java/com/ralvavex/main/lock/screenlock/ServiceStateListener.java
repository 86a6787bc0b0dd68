package com.ralvavex.main.lock.screenlock;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

import com.ralvavex.main.main.LockViewManager;

import org.json.JSONObject;

/**
 * Forwards each service state change to the lock view as JSON, e.g. {"type":3,"state":1}. Failures
 * are only logged.
 */
class ServiceStateListener extends PhoneStateListener {
    final LockApplication application;

    ServiceStateListener(LockApplication application) {
        this.application = application;
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);

        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("type", 3);
            jsonObj.put("state", serviceState.getState());
            String info = jsonObj.toString();
            LockViewManager.getInstance(this.application.getApplicationContext()).setPendingMessage(info);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
