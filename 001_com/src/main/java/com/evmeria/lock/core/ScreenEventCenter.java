package com.evmeria.lock.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.PowerManager;

import com.evmeria.lock.cache.ThemeRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the screen turning on and off to the registered Handlers (MSG_SCREEN_ON, MSG_SCREEN_OFF).
 * A handler is told the screen's state when it registers, and that the screen is off for it when
 * it leaves, so what it runs for the screen starts and stops with it.
 */
public class ScreenEventCenter extends BroadcastReceiver {

	public static final int MSG_SCREEN_ON = 1002;
	public static final int MSG_SCREEN_OFF = 1003;

	private static ScreenEventCenter instance;

	private final Context context;
	private final List<Handler> handlers = new ArrayList<Handler>();
	private boolean screenOn;

	private ScreenEventCenter(Context context) {
		this.context = context;
		screenOn = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		context.registerReceiver(this, filter);
	}

	/** One for the application (a new application, as in each test, gets its own). */
	public static synchronized ScreenEventCenter getInstance() {
		if (instance == null || instance.context != ThemeRepository.appContext) {
			instance = new ScreenEventCenter(ThemeRepository.appContext);
		}
		return instance;
	}

	public synchronized void register(Handler handler) {
		if (!handlers.contains(handler)) {
			handlers.add(handler);
			handler.sendEmptyMessage(screenOn ? MSG_SCREEN_ON : MSG_SCREEN_OFF);
		}
	}

	public synchronized void unregister(Handler handler) {
		if (handlers.remove(handler)) {
			handler.sendEmptyMessage(MSG_SCREEN_OFF);
		}
	}

	@Override
	public synchronized void onReceive(Context context, Intent intent) {
		screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
		for (Handler handler : handlers) {
			handler.sendEmptyMessage(screenOn ? MSG_SCREEN_ON : MSG_SCREEN_OFF);
		}
	}
}
