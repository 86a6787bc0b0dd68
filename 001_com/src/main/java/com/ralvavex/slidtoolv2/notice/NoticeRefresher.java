package com.ralvavex.slidtoolv2.notice;

import com.ralvavex.slidtoolv2.SlidToolMainView;

/**
 * Brings the notice panel up to date on the main thread. Unless the slide tool window is opening,
 * the tracked icons start their animation again.
 */
public class NoticeRefresher {

	private final boolean slidShowing;

	public NoticeRefresher() {
		this(false);
	}

	public NoticeRefresher(boolean slidShowing) {
		this.slidShowing = slidShowing;
	}

	public void refresh() {
		SlidToolMainView.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				NoticeView view = NoticeView.getInstance();
				if (view != null) {
					view.refreshItems();
					view.adapter.notifyDataSetChanged();
					if (!slidShowing) {
						NoticeView.startAllAnimations();
					}
				}
			}
		});
	}
}
