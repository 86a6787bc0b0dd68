/*
 * Background thread that refreshes the list of theme updates for installed apps and then
 * reschedules the next check through UpdateChecker. It raises owner.checking for its whole run,
 * scans installed apps and asks AppDataManager for updates. When any come back, it replaces
 * ThemeRepository.updateList and posts a SenceEvent. A successful or empty scan stamps the
 * last-check time rounded down to the hour, a failed one keeps the old stamp, and the next alarm
 * is set either way.
 */
package com.evmeria.lock.util;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.model.ThemeListResult;
import com.ralvavex.main.data.SenceEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;

class CheckThread extends Thread{
	final boolean notifyOnSuccess;
	final UpdateChecker owner;
	
	CheckThread(UpdateChecker owner, boolean notifyOnSuccess) {
		this.owner = owner;
		this.notifyOnSuccess = notifyOnSuccess;
	}
	
	@Override
	public void run() {
		owner.checking = true;
		
		AppDataManager manager = new AppDataManager(ThemeRepository.appContext);
		ArrayList apps = manager.scanInstalledApps();
		
		boolean success = true;
		ArrayList themes = null;
		if (apps != null && apps.size() > 0){
			ThemeListResult checkResult = manager.loadFromList(apps);
			if (checkResult != null){
				themes = (ArrayList)(checkResult.packages);
				
				// Success needs a response whose status is positive; themes returned alongside a
				// failed status are still published below.
				success = (checkResult != null) && (checkResult.response != null) && (checkResult.response.status > 0);
			}else{
				success = false;
			}
			
			
			if ((themes != null) && (themes.size() > 0)){
				
				Logger.print("check update success");
				ThemeRepository.updateList.clear();
				ThemeRepository.updateList.addAll(themes);
				
				EventBus.getDefault().post(new SenceEvent());
				
				if (notifyOnSuccess){
					owner.showUpdateNotification(themes.size());
				}
			}
			
		} else {
			success = true;
		}
		
		if (!success){
			Logger.print("check update failed");
		} else {
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			
			AppSettings.setLastCheckTime(calendar.getTimeInMillis());
		}
		
		owner.scheduleNextCheck();
		
		owner.checking = false;
	}
}
