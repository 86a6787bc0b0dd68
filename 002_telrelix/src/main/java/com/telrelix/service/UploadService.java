/*
 * Background service that stores analytics events locally and uploads them periodically. Each
 * start command first recomputes the global upload switch from a stored close end time. Write
 * commands queue an insert job onto a single-thread executor; other commands either run
 * first-launch setup or check whether enough minutes have passed since LAST_UPLOAD_TIME. When an
 * upload is due and the device is online, all stored events are sent as a JSON array together with
 * the device parameters in Constants.nList. A success response stores the server's period and
 * close days, and afterTask then deletes the stored events and moves LAST_UPLOAD_TIME to now.
 */
package com.telrelix.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.telrelix.common.Constants;
import com.telrelix.common.Db;
import com.telrelix.common.LogUtil;
import com.telrelix.common.SpUtils;
import com.telrelix.common.Utils;
import com.telrelix.model.EventInfo;
import com.telrelix.model.HttpDatas;
import com.telrelix.net.HttpAsyncTask;
import com.telrelix.net.NetUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class UploadService extends Service {
	
	public final static String TAG = "UploadService";
	
	/**
	 * Pending insert jobs; the service stops itself once the last one finishes. The list is
	 * synchronized because jobs are added on the main thread and removed on the executor thread.
	 */
	private static List<MyRunner> runnables = Collections.synchronizedList(new ArrayList<MyRunner>());
	
	/**
	 * One worker thread, so inserts run one at a time in submission order.
	 */
	private static ExecutorService executor = Executors.newSingleThreadExecutor();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		LogUtil.i(TAG, "启动UploadService");
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		LogUtil.i(TAG, "销毁UploadService");
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.i(TAG, "执行onStartCommand方法");
		
		// An empty close_endtime leaves uploads on; otherwise the switch is the negation of
		// Utils.isCloseDate for that value.
		String closeDate = (String) SpUtils.get(UploadService.this, "close_endtime", "");
		boolean isopen = true;
		if(!Utils.isEmpty(closeDate)) {
			isopen = !Utils.isCloseDate(closeDate);
		}
		Constants.IS_UPLOAD_OPEN = isopen;
		LogUtil.i(TAG, "isopen:" + Constants.IS_UPLOAD_OPEN);
		
		// The intent is null when Android restarts the service without redelivering one; in that
		// case, as when uploads are off, the service just stops.
		if(Constants.IS_UPLOAD_OPEN && intent != null) {
			boolean iswrite = intent.getBooleanExtra("iswrite", false);
			LogUtil.i(TAG, "iswrite:" + iswrite);
			
			/**
			 * isWrite为true就写入数据库，否則就去檢查数据库数据有没有達到可以提交服务器的標準
			 */
			if(iswrite) {
				//写入数据库
				String cate =  intent.getStringExtra("category");
				String type = intent.getStringExtra("event_type");
				String desc = intent.getStringExtra("event_desc");
				String additional = intent.getStringExtra("additional");
				
				// The job is added to runnables before it is submitted, so the stop check in
				// doOnExecuted cannot see an empty list while this job is still pending.
				MyRunner myRunner = new MyRunner(cate, type, desc, additional);
				runnables.add(myRunner);
				executor.execute(myRunner);
			} else {
				boolean isfirst = intent.getBooleanExtra("isfirst", false);
				LogUtil.i(TAG, "isfirst:" + isfirst);
				if(isfirst) { //APP第一次启动
					// First launch only initializes the period, timers and device info in
					// Constants.nList; no upload is attempted.
					Utils.initUploadPeriod(UploadService.this);
					Utils.initAnalysisTime(UploadService.this);
					Utils.startUpdateAlarm(this);
					//load into nList
					Utils.getDeviceBasicInfo(Constants.nList,UploadService.this);

				} else {
					// The period is stored in minutes; 0 means no period has been set yet, so no
					// check runs.
					long period = (Long) SpUtils.get(UploadService.this, "upload_period", 0l);
					if(period == 0l) {
						LogUtil.e(TAG, "当前上传周期为：" + period + "分钟，请检查错误！");
					} else {
						/* 检查数据库 */					
						boolean isforce = intent.getBooleanExtra("isforce", false); // 强制上传
						checkData(period, isforce);
					}
				}
				stopSelf();
			}		
		} else {
			stopSelf();
		}
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	private void checkData(long period, boolean isforce) {
		// With no previous upload time, now is recorded as the starting point and nothing is sent
		// this time.
		String last_time = (String) SpUtils.get(UploadService.this, "LAST_UPLOAD_TIME", "");
		if(Utils.isEmpty(last_time)) {
			SpUtils.put(UploadService.this, "LAST_UPLOAD_TIME", Utils.DATE_TIME_FORMATER.format(new Date()));
			stopSelf();
			return;
		}
		
		long beginTime = 0L;
		try {
			beginTime = Utils.DATE_TIME_FORMATER.parse(last_time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long endTime = new Date().getTime();
		// Elapsed whole minutes: a last upload at 10:00 and now 10:45 gives 45. If parsing failed,
		// beginTime stays 0, so the gap is minutes since the epoch and the check passes.
		long betweenMin = (endTime - beginTime) / (60 * 1000);
		
		if(Constants.IS_UPLOAD_OPEN) {
			LogUtil.i(TAG, "距离上次上传时间间隔：" + betweenMin + "分钟");
			LogUtil.i(TAG, "当前上传周期为：" + period + "分钟");
			
			// With a period of 60, a 45-minute gap returns here unless isforce is set.
			if(betweenMin < period && !isforce) {
				return;
			}
			List<EventInfo> list = new ArrayList<EventInfo>();
			 Db db = new Db(this);
			 list = db.fetchAllStaticsData();
			 
			LogUtil.i(TAG, "当前共有" + list.size() + "条记录等待上传");
			
			if(NetUtils.isHasNet(this)) {
				if(list.size() > 0) {
					//网络请求
					request(list);
				}
			} else {
				//无网络
				LogUtil.e(TAG, "无网络访问");
			}
		}
	}
	
	private void request(List<EventInfo> list) {
		//json.
		JSONArray arr = new JSONArray(); 
		for(int i = 0; i < list.size(); i++) {
			arr.put(list.get(i).toJsonObj());
		}
		
		HttpDatas datas = new HttpDatas("https://ad.stats.example/stats/put"); 
		
		// Device parameters collected at first launch are sent alongside the events; if nList is
		// empty, only the start times and data are posted.
		int nCount = Constants.nList.size();
		for(int i=0;i<nCount;i++){
			BasicNameValuePair pair = Constants.nList.get(i);
			datas.putParam(pair.getName(), pair.getValue());
		}
		
		datas.putParam("firstStartTime",  (String) SpUtils.get(UploadService.this, "firstStartTime", ""));
		datas.putParam("preStartTime",  (String) SpUtils.get(UploadService.this, "preStartTime", ""));
		
		// All stored events travel as one JSON array string in the data form field.
		datas.putParam("data", arr.toString());
		
		NetUtils.sendRequest(datas, UploadService.this, new HttpAsyncTask.TaskCallBack() {
			
			@Override
			public int excueHttpResponse(String strResponds) {
				try {
					JSONObject object = new JSONObject(strResponds);
					String result = object.getString("status");
					
					LogUtil.i(object.getString("msg"));//log
					
					if("1".equals(result)) { //提交成功
						//set upload period
						long nperiod = object.getLong("period");
						int ncloseday = object.getInt("closeday");
						
						// The server's period is multiplied by 60 before storing, so a period of 2
						// is saved as 120 and compared as 120 minutes in checkData.
						SpUtils.put(UploadService.this, "upload_period", nperiod * 60); 
						SpUtils.put(UploadService.this, "close_day", ncloseday);
						
						// A closeday of 0 keeps uploads on; any other value switches them off and
						// stores now plus that many days as close_endtime, which the next
						// onStartCommand checks.
						if(ncloseday == 0) {
							Constants.IS_UPLOAD_OPEN = true;
							return 200;
						} else { //关闭上传
							Constants.IS_UPLOAD_OPEN = false;
							Calendar c = Calendar.getInstance();
							c.setTime(new Date());
							c.add(Calendar.DATE,ncloseday);
							//closeday为7，计算7天后的日期
							SpUtils.put(UploadService.this, "close_endtime", Utils.DATE_TIME_FORMATER.format(c.getTime()));
							Utils.startUpdateAlarm(UploadService.this);
							return 200;
						}
					} else {
						// Any other status string is returned as the task code; a non-numeric one,
						// or a malformed body, falls through to 9999.
						return (int)Integer.parseInt(result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return 9999;
			}
			
			@Override
			public void beforeTask() {
            }
			
			@Override
			public void afterTask(int result) {
				// Only 200 clears the table and advances LAST_UPLOAD_TIME; any other code keeps
				// the events, so they are sent again at the next due check.
				switch (result) {
					case 200:
						LogUtil.i(TAG, "数据提交服务器成功");
						//删除数据库数据
						Db db = new Db(UploadService.this);
						db.deleteAllData();
						
						//update last upload timestamp
						SpUtils.put(UploadService.this, "LAST_UPLOAD_TIME", Utils.DATE_TIME_FORMATER.format(new Date()));
						break;
					default:
						Utils.showError(TAG, result, UploadService.this);
						break;
				}
			}
		});
	}
	
	/**
	 * Carries one event's fields from the start intent to the executor thread; the action and
	 * label fields come from event_type and event_desc.
	 */
	private class MyRunner implements Runnable {
		private String category;
		private String event_type;
		private String event_desc;
		private String additional;
		
		public MyRunner(String category,
				String event_type,String event_desc,String additional) {
			this.category = category;
			this.event_type = event_type;
			this.event_desc = event_desc;
			this.additional = additional;
		}

		@Override
		public void run() {
			try {
				/** 写入数据库 */
				EventInfo info = new EventInfo();
				info.category = this.category;
				info.action=this.event_type;
				info.label=this.event_desc;
				// The timestamp is taken when the job runs, not when the intent arrived.
				info.add_time=Utils.DATE_TIME_FORMATER.format(new Date());
				info.additional=this.additional;
				Db db = new Db(UploadService.this);
				db.insertStaticsData(info);
				
				doOnExecuted();
			} catch(Exception e) {
				e.printStackTrace();
				// Called on failure too, so a failed insert still leaves runnables and lets the
				// service stop.
				doOnExecuted();
			}
		}

		private void doOnExecuted() {
			try {
				Log.i(TAG, "MyRunner doOnExecuted");
				runnables.remove(this);
				Log.i(TAG, "runnables.size() == 0 ==>" + (runnables.size() == 0));
				// Stops only when no other insert is pending; stopSelf is called here from the
				// worker thread.
				if(runnables.size() == 0) {
					UploadService.this.stopSelf();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

}
