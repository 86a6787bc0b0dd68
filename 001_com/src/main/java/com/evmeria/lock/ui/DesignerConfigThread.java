package com.evmeria.lock.ui;

import com.evmeria.lock.data.ThemeDataFacade;

class DesignerConfigThread extends Thread {
	DesignerConfigThread(DesignerThemesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Reloads the subject by connectId only when there is one and its detail is null or empty;
		// message 77828 is sent either way.
		if (activity.subject != null && (activity.subject.detail == null || "".equals(activity.subject.detail))) {
			activity.subject = new ThemeDataFacade(activity.context).loadItem(activity.connectId);
		}
		
		activity.handler.sendEmptyMessage(77828);
	}
	
	private final DesignerThemesActivity activity;
}
