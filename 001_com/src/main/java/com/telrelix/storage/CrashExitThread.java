package com.telrelix.storage;

import android.os.Process;

/**
 * 留出写入与上传的时间后结束进程
 */
class CrashExitThread extends Thread {
	final CrashHandler handler;

	CrashExitThread(CrashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Logger.logError("CrashHandler", "退出进程");
		Process.killProcess(Process.myPid());
	}
}
