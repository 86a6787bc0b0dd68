package com.evmeria.lock.ui;

/**
 * First onResume of a LockMainActivity instance: counts the new themes for the tab badges
 * (message 1284), then picks the notice to show (message 1287), off the main thread.
 */
class FirstResumeThread extends Thread {
	final LockMainActivity activity;

	FirstResumeThread(LockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.loadListAndNotify();
		} catch (Exception e) {
			e.printStackTrace();
		}
		new NoticeSelectThread(activity).run();
	}
}
