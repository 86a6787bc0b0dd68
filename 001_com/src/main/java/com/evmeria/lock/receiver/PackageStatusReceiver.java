/*
 * Tracks packages being installed or removed. onReceive extracts the package name and hands it to
 * a PackageActionThread, which calls enqueueTask. enqueueTask appends a PackageChangeTask to
 * pendingTasks, and a single PackageQueueRunner runs the tasks serially while isWorkerRunning is
 * set. handlePackageChange updates ThemeRepository, AppDataManager, AppInfoDao and the offline
 * analytics queue, and notifies ThemeManager with Message objects.
 */
package com.evmeria.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.database.AppInfoDao;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class PackageStatusReceiver extends BroadcastReceiver {
	
	List pendingTasks = new ArrayList();
	/**
	 * Set by enqueueTask before the worker starts and cleared by PackageQueueRunner when it
	 * finishes or fails; while it is set, new tasks are only appended.
	 */
	boolean isWorkerRunning;
	
	private void startWorker(){
		new Thread(new PackageQueueRunner(this)).start();
	}
	
	final void enqueueTask(String pkg, boolean add){
		pendingTasks.add(new PackageChangeTask(this, pkg, add));
		if(!isWorkerRunning){
			isWorkerRunning = true;
			startWorker();
		}
	}
	
	final void handlePackageChange(String pkg, boolean add){
		ThemeInfo info = ThemeRepository.getTheme(pkg);
		if(add){
			// Only packages for which AppUtils.hasMatchingMetaData returns true are built, stored
			// and recorded as installs. A package already in the repository still reaches the
			// notify step below.
			if(AppUtils.hasMatchingMetaData(pkg)){
				if(info == null){
					info = new AppDataManager(ThemeRepository.context).buildAppInfo(pkg);
					ThemeRepository.save(info, true);
					//读取打开商店的时间
					SharedPreferences pref = ThemeRepository.context.getSharedPreferences("open_store_time", Context.MODE_PRIVATE);
					long time = pref.getLong(pkg, 0);
					if(System.currentTimeMillis() - time < 1000 * 60 * 20){
					}
				}
				if(info != null){
					//第一次安装主题
					if(info.installTime == 0){
						info.installTime = System.currentTimeMillis();
					}
					new AppInfoDao(ThemeRepository.context).save(info);
					OfflineEventQueue.getInstance().add(AnalyticsAgent.forNameFlag(info.packageName, true));
				}
			}
			// Marks the repository entry with status 24, saves it, and sends message 90119 with
			// the package name to ThemeManager; failures are printed and ignored.
			if(info != null){
				try {
					ThemeInfo item = ThemeRepository.getTheme(pkg);
					item.status = 24;
					ThemeRepository.save(info, true);
					Message msg = new Message();
					msg.what = 90119;
					msg.obj = info.packageName;
					ThemeManager.getInstance().handleMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else{
			if(info != null){
				try{
					AppDataManager adm = new AppDataManager(ThemeRepository.context);
					adm.saveItem(info, true);
					ThemeRepository.save(info, false);
				}catch(Exception e){
					
				}
				//卸载主题
				if(info.isApp == false){
					OfflineEventQueue.getInstance().add(AnalyticsAgent.forNameFlag(info.packageName, false));
					String configPackage = AppSettings.getCurrentPackage();
					//卸载的是当前使用的主题
					if(configPackage != null && configPackage.equals(info.packageName)){
						// skipNext suppresses the fallback once and is cleared when used, so the
						// next removal of the current package falls back normally.
						if(ThemeRepository.skipNext){
							ThemeRepository.skipNext = false;
						}else{
							AppSettings.resetCurrentPackage();
							ThemeInfo home = ThemeRepository.currentHome;
							boolean hasItem = true;
							// With no currentHome cached, the current item is loaded from
							// AppDataManager and stored with status 25. If no item exists, message
							// 90123 is sent instead and no theme is applied.
							if(home == null){
								AppDataManager adm = new AppDataManager(ThemeRepository.context);
								home = adm.loadCurrentItem();
								if(home != null){
									ThemeRepository.currentHome = home;
									ThemeRepository.currentHome.status = 25;
									ThemeRepository.save(home, true);
								}else{
									hasItem = false;
									Message msg = new Message();
									msg.obj = info.packageName;
									msg.what = 90123;
									ThemeManager.getInstance().handleMessage(msg);
								}
							}
							if(hasItem){
								ThemeManager.getInstance().applyTheme(home);
							}
						}
					}
					new AppInfoDao(ThemeRepository.context).deleteByPackage(pkg);
				}
				// Message 90120 is sent for every removed package that was in the repository,
				// whether or not it is an app.
				Message msg = new Message();
				msg.obj = info.packageName;
				msg.what = 90120;
				ThemeManager.getInstance().handleMessage(msg);
			}
		}
		Logger.log("PackageStatus : end");
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action == null) {
			return;
		}
		try {
			if (action.equals(Intent.ACTION_PACKAGE_ADDED)
					|| action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
				Log.i("PackageStatusReceiver", "action ==> " + action);
				String dataString = intent.getDataString();
				if(dataString == null || "".equals(dataString)){
					return;
				}
				int start = dataString.indexOf("package:");
				// Example: the data string package:com.example.theme gives index 0, so
				// substring(8) yields com.example.theme.
				String pkg = dataString.substring(start + 8);
				new PackageActionThread(this, action, pkg).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
