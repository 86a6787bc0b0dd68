package com.evmeria.lock.bottomtool;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evmeria.lock.core.HandlerRegistry;
import com.evmeria.lock.core.ScreenEventCenter;
import com.evmeria.lock.model.AppItem;

import java.util.List;

/**
 * The panel's handler on the main thread: takes the lists its threads load, reloads the pushed
 * apps when the server's records change, and pauses the panels while the screen is off.
 */
class RefreshHandler extends Handler {

	/** obj: the pushed apps to show. */
	static final int MSG_PUSH_ITEMS = 1;
	/** obj: the quick-launch apps to show. */
	static final int MSG_FAST_APPS = 2;
	/** A pushed app's icon is loaded. */
	static final int MSG_ICON = 3;

	final SliderToolView view;

	RefreshHandler(SliderToolView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_PUSH_ITEMS:
			view.pushItems.clear();
			view.pushItems.addAll((List) msg.obj);
			view.refreshAdapter();
			for (Object item : view.pushItems) {
				view.loadItemIcon((AppItem) item);
			}
			break;
		case MSG_FAST_APPS:
			view.pendingItems.clear();
			view.pendingItems.addAll((List) msg.obj);
			view.updatePushItems();
			break;
		case MSG_ICON:
			view.refreshAdapter();
			break;
		case HandlerRegistry.MSG_RECORDS_UPDATED:
			view.startLoadPushItems();
			break;
		case ScreenEventCenter.MSG_SCREEN_ON:
			view.getSlideLayout().resumePanels();
			break;
		case ScreenEventCenter.MSG_SCREEN_OFF:
			view.getSlideLayout().pausePanels();
			break;
		default:
			break;
		}
	}
}
