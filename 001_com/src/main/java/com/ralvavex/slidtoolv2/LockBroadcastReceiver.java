package com.ralvavex.slidtoolv2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvavex.slidtoolv2.core.ServerUpdater;

final class LockBroadcastReceiver extends BroadcastReceiver {

	final SlidToolMainView mainView;

	LockBroadcastReceiver(SlidToolMainView slidToolMainView) {
		this.mainView = slidToolMainView;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Only the alarm action starts a server update. CHANGE_DROPZONE_EVENT reaches this
		// receiver but is ignored here.
		if (!action.equals("CHANGE_DROPZONE_EVENT") && action.equals("action_alarm_update")) {
			System.err.println("println AslidServerUpdate ");
			ServerUpdater.update(context);
		}
	}
}
