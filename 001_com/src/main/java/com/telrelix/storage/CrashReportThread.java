package com.telrelix.storage;

import android.content.Intent;

import com.telrelix.service.UploadService;

/**
 * 崩溃后立即上传已记录的事件（含本次的error事件）
 */
class CrashReportThread extends Thread {
	final CrashHandler handler;

	CrashReportThread(CrashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		Intent intent = new Intent(handler.context, UploadService.class);
		intent.putExtra("isforce", true);
		handler.context.startService(intent);
	}
}
