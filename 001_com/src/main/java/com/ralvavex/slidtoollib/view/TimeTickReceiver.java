/*
 * Passes the system's once-a-minute time-tick broadcast on to its TopTimeView so the clock text
 * updates; other actions are ignored.
 */
package com.ralvavex.slidtoollib.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TimeTickReceiver extends BroadcastReceiver {
	
	final TopTimeView owner;

	public TimeTickReceiver(TopTimeView timeView) {
		super();
		owner = timeView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any failure is printed, not propagated.
		try {
			Log.i("TimeReciver", toString());
			if(Intent.ACTION_TIME_TICK.equals(intent.getAction())){
				owner.updateTime();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
