package com.evmeria.lock.ui;

import android.os.Handler;
import android.os.Message;

class AdvancedHandler extends Handler {

    final SetAdvancedActivity activity;

    AdvancedHandler(SetAdvancedActivity activity) {
        this.activity = activity;
    }

    /**
     * Message 1 comes after a failed location lookup and triggers showLocationFailedDialog; other codes are
     * ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showLocationFailedDialog();
                break;
            default:
                break;
        }
    }
}
