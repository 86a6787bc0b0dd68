package com.ralvavex.main.lock.screenlock;

import android.content.Intent;
import android.os.Bundle;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Records the store-entry analytics event, then opens ACTION_STORE with enter_channel 3.
 */
class StoreEntryTask implements Runnable {
    final LockControllerService service;

    StoreEntryTask(LockControllerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            EasyTracker tracker = EasyTracker.getInstance(this.service.getApplicationContext());
            // Sent before the start, so the event is recorded even when the store activity cannot
            // be started.
            tracker.send(MapBuilder.createEvent("锁屏界面", "进入商店", null, 0L).build());

            Intent intent = new Intent(LockControllerService.ACTION_STORE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An existing store activity is brought forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            Bundle bundle = new Bundle();
            bundle.putInt("enter_channel", 3);
            intent.putExtras(bundle);

            this.service.getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
