/*
 * Receives broadcasts to report the install channel and to react to package changes. At most once
 * per six hours it starts a thread running ChannelInitTask, which calls back into reportChannel to
 * read channelId from the cha.txt asset and initialize the stats agents. For any action other than
 * the app's alarm it reloads the channel id, and for package added or removed it posts a
 * PackageChangeEvent on the EventBus.
 */
package com.ralvavex.main.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.channel.stats.StatsAgent;
import com.evmeria.lock.util.LockPrefs;
import com.telrelix.agent.TelrelixAgent;
import com.ralvavex.main.data.PackageChangeEvent;
import com.ralvavex.main.main.ActiveUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MyReceiver extends BroadcastReceiver {
	
	/**
	 * Shared by all receiver instances; it starts at 0, so the first broadcast in a process always
	 * reports.
	 */
	private static long lastReportTime;
	
	final void reportChannel(Context context) {
		try {
			// Stays "-1" if the asset cannot be read; if the file lacks the property, getProperty
			// returns null.
			String cha = "-1";
			InputStream inputStream = null;
			try {
				inputStream = context.getAssets().open("cha.txt");
			    Properties properties = new Properties();  
			    properties.load(inputStream);
				cha = properties.getProperty("channelId");
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					}
					catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			StatsAgent.getInstance().init(context, 1146, cha, LockPrefs.getUid());
			TelrelixAgent.init(context);
		}
		catch (Exception e) {
			e.printStackTrace();
		}	
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// report at most once every six hours
		if (System.currentTimeMillis() - 1000 * 60 * 60 * 6 > lastReportTime) {
			// The time is stamped before the thread starts, so broadcasts that arrive while it
			// runs do not start a second report.
			lastReportTime = System.currentTimeMillis();
			new Thread(new ChannelInitTask(this, context)).start();
		}
		if (!intent.getAction().equals("com.ralvavex.action.alarm")) {
			ActiveUtil.getInstance(context).loadChannelId();
				if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) || intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
					EventBus.getDefault().post(new PackageChangeEvent());
			}
		}
	}
	
}
