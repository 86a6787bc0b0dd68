package com.ralvavex.slidtoolv2.notice;

import android.os.Looper;
import android.view.View;

import com.ralvavex.slidtoolv2.SlidToolMainView;

import java.util.ArrayList;
import java.util.List;

/**
 * A posted notice reaches the panel, on the main thread: it joins its app's records, its app's
 * entry moves to the top (below the access placeholder), the message badge shows the app, and the
 * app's entry in the tool window's folder column starts its icon animation.
 */
final class PostNoticeTask implements Runnable {

	final NotificationRecord record;

	PostNoticeTask(NotificationRecord record) {
		this.record = record;
	}

	@Override
	public void run() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			SlidToolMainView.mainHandler.post(this);
			return;
		}
		NoticeView view = NoticeView.sInstance;
		if (view == null) {
			return;
		}
		String packageName = record.getPackageName();
		List records = (List) view.notificationsByPackage.get(packageName);
		if (records == null) {
			records = new ArrayList();
			view.notificationsByPackage.put(packageName, records);
		}
		records.add(record);
		view.totalCount++;
		view.currentPackage = packageName;
		for (int i = view.items.size() - 1; i >= 0; i--) {
			NoticeItem item = (NoticeItem) view.items.get(i);
			if (item.getRecord() != null && packageName.equals(item.getRecord().getPackageName())) {
				view.items.remove(i);
			}
		}
		boolean placeholderFirst = !view.items.isEmpty() && ((NoticeItem) view.items.get(0)).getIntent() != null;
		view.items.add(placeholderFirst ? 1 : 0, new NoticeItem(record));
		view.adapter.notifyDataSetChanged();
		view.refreshItems();
		view.messageAnimator.addPkg(packageName);
		view.messageAnimator.show();
		int index = NoticeView.indexOfPackage(packageName);
		SlidToolMainView mainView = SlidToolMainView.getInstance();
		if (index >= 0 && mainView != null && index < mainView.slidToolView.folderItems.size()) {
			NoticeView.startIconAnimation((View) mainView.slidToolView.folderItems.get(index));
		}
	}
}
