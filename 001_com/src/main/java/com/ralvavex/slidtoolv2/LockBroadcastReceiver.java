/*
 * Receives the two broadcasts the overlay registers for and routes each one: drop-zone changes go
 * to the main view and update alarms go to ServerUpdater, while any other action is ignored.
 */
package com.ralvavex.slidtoolv2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvavex.slidtoolv2.core.ServerUpdater;

final class LockBroadcastReceiver extends BroadcastReceiver {

	/**
	 * The overlay that registered this receiver; it is only read, to pass drop-zone changes on.
	 */
	final SlidToolMainView mainView;

	LockBroadcastReceiver(SlidToolMainView slidToolMainView) {
		this.mainView = slidToolMainView;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// CHANGE_DROPZONE_EVENT hands the stored drop-zone flag to the overlay; the alarm action
		// starts a server update.
		if (action.equals("CHANGE_DROPZONE_EVENT")) {
			mainView.onDropzoneChanged(SlidToolMainView.isDropzoneVisible(context));
		} else if (action.equals("action_alarm_update")) {
			System.err.println("println AslidServerUpdate ");
			ServerUpdater.update(context);
		}
	}
}
