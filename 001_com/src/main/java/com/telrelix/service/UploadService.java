/*
 * Background service that records events and periodically uploads them. Each start re-derives
 * AnalysisConfig.flag from close_endtime and acts on the intent only when collection is open. An
 * iswrite start queues an UploadRunnable on a single-thread executor, an isfirst start runs
 * ReportUtil's start-up steps and fills the shared base parameters, and any other start calls
 * uploadIfDue with the stored upload_period. uploadIfDue sends every stored record when enough
 * minutes have passed since LAST_UPLOAD_TIME or the upload is forced, and UploadCallback then
 * deletes the sent rows. Write starts stop the service through UploadRunnable; all others stop it
 * directly.
 */
package com.telrelix.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telrelix.net.NetUtils;
import com.telrelix.model.EventInfo;
import com.telrelix.model.HttpDatas;
import com.telrelix.storage.AnalysisConfig;
import com.telrelix.storage.Logger;
import com.telrelix.storage.ReportUtil;
import com.telrelix.storage.SharedPrefs;
import com.telrelix.storage.StatsDatabase;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * 定时上传数据到服务器端
 */
public class UploadService extends Service {

    /**
     * One thread runs the queued inserts one at a time in submission order; because it is static,
     * it is shared by each instance of the service.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Holds UploadRunnables that are queued but not yet finished. The synchronized wrapper lets
     * onStartCommand add and the executor thread remove at the same time, and an empty list means
     * the service may stop.
     */
    static List pendingTasks = Collections.synchronizedList(new ArrayList()); // 线程安全

    /**
     * 根据下次上传时间决定本次是否执行上传动作
     */
    private void uploadIfDue(long period, boolean forceUpload) {

        String lastUploadTime = (String) SharedPrefs.get(this, "LAST_UPLOAD_TIME", "");
        // With no recorded upload time, the current time is stored and nothing is sent, even on a
        // forced start; later due checks count from now.
        if (ReportUtil.isBlank(lastUploadTime)) {
            SharedPrefs.put(this, "LAST_UPLOAD_TIME", ReportUtil.dateTimeFormat.format(new Date()));
            this.stopSelf();
        } else {
            long thisTime = 0;
            try {
                // If parsing fails, thisTime stays 0, so the elapsed minutes are huge and the
                // upload is treated as due.
                thisTime = ReportUtil.dateTimeFormat.parse(lastUploadTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Whole minutes since the last upload, rounded down: 179999 ms gives 2.
            long d = (new Date().getTime() - thisTime)
                    / (1000 * 60);

            if (AnalysisConfig.flag) {
                Logger.logInfo("UploadService", "距离上次上传时间间隔："
                        + d + "分钟");
                Logger.logInfo("UploadService", "当前上传周期为：" + period
                        + "分钟");
                if (d >= period || forceUpload) {
                    List<EventInfo> records = new ArrayList<EventInfo>();
                    StatsDatabase db = new StatsDatabase(this);
                    records = db.queryAll();
                    Logger.logInfo(
                            "UploadService", "当前共有" + records.size() + "条记录等待上传");
                    if (NetUtils.isHasNet(this)) {
                        // An empty table sends no request, so LAST_UPLOAD_TIME is left as is and
                        // the next start is due again.
                        if (records.size() > 0) {
                            uploadRecords(records);
                        }
                    } else {
                        Logger.logError("UploadService", "无网络访问");
                    }
                }
            }
        }
    }

    /**
     * 开始上传统计数据
     */
    private void uploadRecords(List<EventInfo> records) {
        JSONArray dataArry = new JSONArray();
        // lastId becomes the largest record id, with each id parsed as a decimal long, and tells
        // UploadCallback how far to delete after success.
        long lastId = 0;
        for (int i = 0; i < records.size(); i++) {
            dataArry.put(records.get(i).toJsonObj());
            lastId = Math.max(lastId, Long.parseLong(records.get(i).id));
        }
        String url = "http://ad.upload.example/stats/put";
        HttpDatas param = new HttpDatas(url);

        // 加入基本参数
        for (int i = 0; i < AnalysisConfig.pendingList.size(); i++) {
            // Base parameters come from AnalysisConfig.pendingList, which is passed to
            // ReportUtil.fillParams on an isfirst start; the list is raw, hence the cast.
            BasicNameValuePair basicNameValuePair = (BasicNameValuePair) AnalysisConfig.pendingList
                    .get(i);
            param.putParam(basicNameValuePair.getName(), basicNameValuePair.getValue());
        }
        String first = (String) SharedPrefs.get(this, "firstStartTime",
                "");
        param.putParam("firstStartTime", first);
        String previous = (String) SharedPrefs.get(this,
                "preStartTime", "");
        param.putParam("preStartTime", previous);
        // 加入事件列表
        param.putParam("data", dataArry.toString());

        NetUtils.sendRequest(param, this, new UploadCallback(this, lastId));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Logger.logInfo("UploadService", "启动UploadService");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.logInfo("UploadService", "销毁UploadService");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logInfo("UploadService", "执行onStartCommand方法");
        String closeEndTime = (String) SharedPrefs.get(this,
                "close_endtime", "");
        // A blank close_endtime means open; otherwise the flag is true only when
        // ReportUtil.isNotExpired returns false for it.
        AnalysisConfig.flag = ReportUtil.isBlank(closeEndTime) ? true : !ReportUtil.isNotExpired(closeEndTime);
        Logger.logInfo("UploadService", "isopen:" + AnalysisConfig.flag);
        if (AnalysisConfig.flag && intent != null) {

            boolean isWrite = intent.getBooleanExtra("iswrite", false);
            Logger.logInfo("UploadService", "iswrite:" + isWrite);
            if (isWrite) {
                String category = intent.getStringExtra("category");
                String eventType = intent.getStringExtra("event_type");
                String eventDesc = intent.getStringExtra("event_desc");
                String additional = intent.getStringExtra("additional");

                // The runnable is listed before it is submitted so that its own finish can remove
                // it. This path does not call stopSelf and leaves that to the last finished
                // insert.
                UploadRunnable runnable = new UploadRunnable(this, category, eventType, eventDesc, additional);
                pendingTasks.add(runnable);
                executor.execute(runnable);

            } else {
                boolean isFirst = intent.getBooleanExtra("isfirst", false);
                Logger.logInfo("UploadService", "isfirst:" + isFirst);
                if (isFirst) {
                    ReportUtil.refreshEnabled(this);
                    ReportUtil.reportStart(this);
                    ReportUtil.scheduleUpload(this);
                    ReportUtil.fillParams(AnalysisConfig.pendingList, this);
                } else {
                    // The value is compared with elapsed minutes in uploadIfDue; 0, the default
                    // when unset, blocks uploading with an error log.
                    long period = (Long) SharedPrefs.get(this,
                            "upload_period", 0l);
                    if (period == 0) {
                        Logger.logError("UploadService", "当前上传周期为：" + period
                                + "分钟，请检查错误！");
                    } else {
                        boolean forceUpload = intent.getBooleanExtra("isforce",
                                false);
                        this.uploadIfDue(period, forceUpload);
                    }
                }
                this.stopSelf();
            }
        } else {
            // Reached when collection is closed or the intent is null.
            this.stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
