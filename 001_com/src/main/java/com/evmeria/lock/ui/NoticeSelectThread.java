package com.evmeria.lock.ui;

import java.util.ArrayList;

import com.evmeria.lock.data.NoticeManager;
import com.evmeria.lock.database.PreferenceStore;
import com.evmeria.lock.model.DailyItem;

/**
 * Chooses the notice to show and stores it in activity.notice. Message 1287 is sent only when
 * a notice was chosen.
 */
class NoticeSelectThread extends Thread {

	final LockMainActivity activity;
	
	NoticeSelectThread(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// pendingFlag is cleared only when a notice is chosen. After a run that finds none, later
		// runs skip all the work.
		if (!activity.pendingFlag) {
			activity.pendingFlag = true;
			NoticeManager noticeManager = new NoticeManager(activity.context);
			ArrayList<DailyItem> noticeList = noticeManager.loadNotices();
			if (noticeList != null && noticeList.size() > 0) {
				int count = noticeList.size();
				if (count > 1) {
					if(activity.preferenceStore == null) {
						activity.preferenceStore = new PreferenceStore(activity.context);
					}
					
					// pick the first notice that is currently active and not yet handled
					int noticeIndex = -1;
					for (int i = 0; i < count; i++) {
						DailyItem noticeItem = noticeList.get(i);
						
						long currentTime = System.currentTimeMillis();
						// Both ends of the window count. With start 1000, end 5000 and now 3000,
						// remainSpan is 2000, so the notice qualifies unless it has been handled.
						boolean needShow = noticeItem.startTime <= currentTime && noticeItem.endTime >= currentTime;
						if(needShow) {
							long remainSpan = noticeItem.endTime - System.currentTimeMillis();
							if (remainSpan > 0 && remainSpan < Long.MAX_VALUE) {
								// A handled notice has a stored "notice_deal_notice_" + id entry.
								// A null result means it is still open.
								Object task = activity.preferenceStore.find("notice_deal_notice_" + noticeItem.id);
								boolean noticeOpen = task == null;
								
								if (noticeOpen) {
									noticeIndex = i;
									break;
								}
							}
						}
					}
					
					if (noticeIndex >= 0) {
						activity.notice = noticeList.get(noticeIndex);
					}
				} else {
					// With exactly one notice, it is chosen first. It is dropped when it is
					// outside its window or already handled.
					activity.notice = noticeList.get(0);
					
					if(activity.preferenceStore == null) {
						activity.preferenceStore = new PreferenceStore(activity.context);
					}
					
					long currentTime = System.currentTimeMillis();
					boolean needShow = activity.notice.startTime <= currentTime && activity.notice.endTime >= currentTime;
					if (needShow) {
						Object task = activity.preferenceStore.find("notice_deal_notice_" + activity.notice.id);
						boolean hasNotice = task != null;
						if (hasNotice) {
							activity.notice = null;
						}
					} else {
						activity.notice = null;
					}
				}
			}
			
			if (activity.notice != null) {
				activity.handler.sendEmptyMessage(1287);
				activity.pendingFlag = false;
			}
		}
	}

}
