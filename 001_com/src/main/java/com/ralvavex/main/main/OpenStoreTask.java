/*
 * Runnable posted by LockScreenObserver.OpenStore that records an analytics event and then opens
 * the host's setting activity through its action string, tagging the launch with enter_channel 3.
 */
package com.ralvavex.main.main;

import android.content.Intent;
import android.os.Bundle;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

class OpenStoreTask implements Runnable{
	
	final LockScreenObserver owner;
	
	OpenStoreTask(LockScreenObserver owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			EasyTracker.getInstance(owner.context).send(MapBuilder.createEvent("锁屏界面",
					"进入商店", null, Long.valueOf(0)).build());
			// Implicit action intent; if no activity matches, startActivity throws, and the
			// exception is caught and logged below.
			Intent intent = new Intent(LockScreenObserver.settingActivityAction);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);// 如果已经存在就移动到最前
			Bundle extras = new Bundle();
			extras.putInt("enter_channel", 3);
			intent.putExtras(extras);
			owner.context.startActivity(intent);
		} catch(Exception e){
			e.printStackTrace();
		}
	}
}
