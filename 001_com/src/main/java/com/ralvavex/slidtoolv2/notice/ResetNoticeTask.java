package com.ralvavex.slidtoolv2.notice;

/** The panel's entries go with the cleared notices (on the main thread). */
final class ResetNoticeTask implements Runnable {

	@Override
	public void run() {
		NoticeView view = NoticeView.sInstance;
		if (view != null) {
			view.items.clear();
			view.adapter.notifyDataSetChanged();
			view.refreshItems();
		}
	}
}
