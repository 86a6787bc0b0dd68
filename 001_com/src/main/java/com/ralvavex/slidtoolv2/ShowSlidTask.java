package com.ralvavex.slidtoolv2;

import com.ralvavex.slidtoolv2.event.ExposeEvent;

import de.greenrobot.event.EventBus;

/** Runs once the slide tool window is shown: it is exposed, and whether it has items is checked. */
final class ShowSlidTask implements Runnable {

	final SlidToolMainView mainView;

	ShowSlidTask(SlidToolMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public void run() {
		EventBus.getDefault().post(new ExposeEvent());
		EventBus.getDefault().post(new CheckItemsEvent());
	}
}
