/*
 * Interprets the server's JSON reply to a stats upload and acts on the resulting code.
 * excueHttpResponse returns 200 when status is "1", after storing the upload period and close-day
 * settings and setting AnalysisConfig.flag. Otherwise the code is the status itself, or 9999 when
 * parsing fails. afterTask then receives that code: 200 deletes the uploaded rows up to lastId and
 * records the upload time, and any other code goes to ReportUtil.reportHttpError.
 */
package com.telrelix.service;

import com.telrelix.net.HttpAsyncTask;
import com.telrelix.storage.AnalysisConfig;
import com.telrelix.storage.Logger;
import com.telrelix.storage.ReportUtil;
import com.telrelix.storage.SharedPrefs;
import com.telrelix.storage.StatsDatabase;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * 上传统计数据回调方法
 */
class UploadCallback implements HttpAsyncTask.TaskCallBack {
    final UploadService service;
    final long lastId; // the highest _id sent; rows above it came in during the request

    UploadCallback(UploadService service, long lastId) {
        this.service = service;
        this.lastId = lastId;
    }

    @Override
    public int excueHttpResponse(String resString) {
        int resultCode = 0;
        try {
            JSONObject json = new JSONObject(resString);
            String status = json.getString("status");
            Logger.info(json.getString("msg"));
            if ("1".equals(status)) {
                long period = json.getLong("period");
                int closeDay = json.getInt("closeday");
                SharedPrefs.put(service, "upload_period", period * 60l);// 换算成分钟
                SharedPrefs.put(service, "close_day", closeDay);
                // A closeday of 0 keeps collection open. Otherwise, for example with closeday 3,
                // the flag goes false and close_endtime is set to now plus 3 days, which
                // onStartCommand later reads to decide the flag again.
                if (closeDay == 0) {
                    AnalysisConfig.flag = true;
                } else {
                    AnalysisConfig.flag = false;
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date());
                    c.add(Calendar.DATE, closeDay);
                    SharedPrefs.put(service, "close_endtime",
                            ReportUtil.dateTimeFormat.format(c
                                    .getTime()));
                    ReportUtil.scheduleUpload(service);
                }
                resultCode = 200;
            } else {
                // A status such as "0" returns 0; a non-numeric status throws here and ends as
                // 9999.
                resultCode = Integer.parseInt(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultCode = 9999;//json解析错误
        }
        return resultCode;
    }

    @Override
    public void beforeTask() {

    }

    @Override
    public void afterTask(int resultCode) {
        switch (resultCode) {
            case 200:
                Logger.logInfo("UploadService", "数据提交服务器成功");
                StatsDatabase db = new StatsDatabase(service);
                // Rows are removed only after a 200, so a failed upload keeps them for the next
                // attempt.
                db.deleteUpTo(lastId);
                // 保存此次上传时间，用于和下次上传时间比较
                SharedPrefs.put(service, "LAST_UPLOAD_TIME",
                        ReportUtil.dateTimeFormat.format(new Date()));
                break;
            default:
                ReportUtil.reportHttpError("UploadService", resultCode, service);
                break;
        }
    }

}
