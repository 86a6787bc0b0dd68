/*
 * Stores one event as a StatsDatabase record stamped with the current time, then removes itself
 * from UploadService.pendingTasks and stops the service once that list is empty.
 */
package com.telrelix.service;

import android.util.Log;

import com.telrelix.model.EventInfo;
import com.telrelix.storage.ReportUtil;
import com.telrelix.storage.StatsDatabase;

import java.util.Date;

/**
 * 写入数据库，写入后判断队列中是否还存在其他任务，依次为基础来决定是否停止本服务
 */
class UploadRunnable implements Runnable {
    final UploadService service;
    private String category;
    private String eventType;
    private String eventDesc;
    private String additional;

    public UploadRunnable(UploadService service, String category, String eventType, String eventDesc, String additional) {
        this.service = service;
        this.category = category;
        this.eventType = eventType;
        this.eventDesc = eventDesc;
        this.additional = additional;
    }

    @Override
    public void run() {
        try {
            EventInfo record = new EventInfo();
            record.category = (this.category);
            record.action = (this.eventType);
            record.label = (this.eventDesc);
            record.add_time = ReportUtil.dateTimeFormat.format(new Date());
            record.additional = (this.additional);
            new StatsDatabase(service).insert(record);
            // finish runs both here and in the catch below, so a failed insert still leaves the
            // list; without that, pendingTasks would never empty and the service would not be
            // stopped here.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void finish() {
        try {
            Log.i("UploadService", "MyRunner doOnExecuted");
            UploadService.pendingTasks.remove(this);
            Log.i("UploadService", "runnables.size() == 0 ==>"
                    + (UploadService.pendingTasks.size() == 0));
            // Only the last outstanding insert stops the service; earlier ones leave it running
            // for the inserts still queued.
            if (UploadService.pendingTasks.size() == 0) {
                service.stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
