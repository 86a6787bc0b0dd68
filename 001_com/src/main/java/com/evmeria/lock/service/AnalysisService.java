package com.evmeria.lock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.ServerInfo;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ThemeConfigLoader;
import com.evmeria.lock.util.Logger;

/**
 * 统计上传服务: 按服务器配置 (ServerInfo) 的间隔, 把离线文件和内存中的事件分批 (length 个) 发送。
 * 没有配置时先取配置; 取不到或统计已关闭时停止。
 * 
 */
public class AnalysisService extends Service {

	/** 没有配置间隔时的默认间隔 (秒) */
	private static final long DEFAULT_INTERVAL = 600;

	private volatile boolean running = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!running) {
			running = true;
			new Thread(new Runnable() {
				@Override
				public void run() {
					sendLoop();
				}
			}, "AnalysisService").start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		running = false;
		super.onDestroy();
	}

	private void sendLoop() {
		while (running) {
			ServerInfo info = ThemeRepository.serverInfo;
			if (info == null) {
				info = new ThemeConfigLoader(this).getThemeConfig();
			}
			if (info == null || !info.enabled) {
				break;
			}
			try {
				OfflineEventQueue queue = OfflineEventQueue.getInstance();
				queue.sendPending();
				int pending = queue.getPendingCount();
				while (pending > 0) {
					int batch = info.length > 0 ? Math.min(info.length, pending) : pending;
					queue.sendBatch(batch);
					pending = queue.getPendingCount();
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
			long interval = info.interval > 0 ? info.interval : DEFAULT_INTERVAL;
			try {
				Thread.sleep(interval * 1000L);
			} catch (InterruptedException e) {
				break;
			}
		}
		running = false;
		stopSelf();
	}
}
