/*
 * Loads one page of theme ids for connectId from activity.store on a background thread and reports
 * to the activity's handler by message code. On refresh it first sends the stored list under 77829
 * and then loads the page range. Later pages send only new ids under 77825. Page 1 sends the whole
 * list under 77829 unless every id is already shown, which gives 77830. A missing or empty result
 * sends 77826. The activity's loading, refreshing, page and hasMore fields are written here from
 * this thread.
 */
package com.evmeria.lock.ui;

import android.os.Message;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.util.AppSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class DesignerListThread extends Thread {
	DesignerListThread(DesignerThemesActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		activity.loading = true;
		if (refresh) {
			ThemeListResult srcList = activity.store.loadById(activity.connectId); 
			// The stored list is sent only when it is non-empty; refreshing then stays true until
			// a non-empty range result clears it.
			if (srcList != null && srcList.packages != null && ((ArrayList) srcList.packages).size() > 0) {
				activity.refreshing = true;
				Message message = new Message();
				message.what = 77829;
				message.obj = srcList.packages;
				activity.handler.sendMessage(message);
			}
		}
		long start = System.currentTimeMillis();
		ThemeListResult result = activity.store.loadByIdRange(activity.connectId,
				activity.page, refresh);
		if (result != null && result.packages != null && ((ArrayList) result.packages).size() > 0) {
			activity.refreshing = false;
			// From page 2 on, ids that are null, empty or already in themes are dropped; for
			// example, a result [a, b, c] with a already shown yields [b, c].
			if (activity.page > 1){
				int length = ((ArrayList) result.packages).size();
				List<String> theme_ids = new ArrayList<String>();
				for (int i = 0; i < length; i++){
					String tid = (String) ((ArrayList) result.packages).get(i);
					if (tid != null && !"".equals(tid) && !activity.themes.contains(tid))
						theme_ids.add(tid);
				}
				// When every id was a duplicate, 77830 is sent and page is not advanced, so the
				// next load asks for the same page again.
				if (theme_ids.size() == 0)
					activity.handler.sendEmptyMessage(77830);
				else{
					Message message = new Message();
					message.what = 77825;
					message.obj = theme_ids;
					if (result.response != null)
						activity.hasMore = (result.response.status == 2);
					if (((ArrayList) result.packages).size() > 0)
						activity.page++;
					AnalyticsAgent.logTiming("subject_themes",
							System.currentTimeMillis() - start);
					activity.handler.sendMessage(message);
				}
			}else{
				// Page 1 sends nothing new, only 77830, when themes already contains every id in
				// the result.
				activity.page = 1;
				if (!activity.themes.containsAll((Collection) result.packages)){
					Message message = new Message();
					message.what = 77829;
					message.obj = result.packages;
					if (result.response != null)
						activity.hasMore = (result.response.status == 2);
					if (((ArrayList) result.packages).size() > 0)
						activity.page++;
					AnalyticsAgent.logTiming("subject_themes",
							System.currentTimeMillis() - start);
					activity.handler.sendMessage(message);
				}else
					activity.handler.sendEmptyMessage(77830);
			}
		} else
			activity.handler.sendEmptyMessage(77826);
		// The time of this attempt is stored under "list" whatever the outcome, and only then is
		// loading cleared.
		AppSettings.setLong("list", System.currentTimeMillis());

		activity.loading = false;
	}

	private final DesignerThemesActivity activity;
	private final boolean refresh;
}
