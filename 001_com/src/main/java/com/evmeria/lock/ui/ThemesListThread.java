/*
 * Loads one page of theme ids for connectId on a background thread. It uses the index-based cache
 * calls when isPromotion is set and the id-based ones otherwise. Each non-empty result changes
 * activity.themes through a task posted to the handler, and then 77825 is sent; a missing or empty
 * result sends 77826. On refresh, the cached list is shown first.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

class ThemesListThread extends Thread {
	ThemesListThread(ThemesActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	/** The shown list changes on the main thread (a copy of the ids), before it is told (77825). */
	private void apply(List ids, final boolean replace) {
		// The copy lets the caller clear theme_ids right after this returns without emptying what
		// the posted task adds.
		final List copy = new ArrayList(ids);
		activity.handler.post(new Runnable() {
			public void run() {
				if (replace)
					activity.themes.clear();
				activity.themes.addAll(copy);
			}
		});
	}

	@Override
	public void run() {
		activity.loading = true;
		if (refresh) {
			ThemeListResult srcList = null;
			if (activity.isPromotion)
				srcList = activity.themeCache.loadByIndex(activity.connectId);
			else
				srcList = activity.themeCache.loadById(activity.connectId);
			if (srcList != null && srcList.packages != null && ((ArrayList) srcList.packages).size() > 0) {
				apply(srcList.packages, true);
				activity.refreshing = true;
				activity.handler.sendEmptyMessage(77825);
			}
		}
		long start = System.currentTimeMillis();
		ThemeListResult result = null;
		if (activity.isPromotion)
			result = activity.themeCache.loadByIndexRange(
					activity.connectId, activity.page, refresh);
		else
			result = activity.themeCache.loadByIdRange(
					activity.connectId, activity.page, refresh);
		if (result != null && result.packages != null && ((ArrayList) result.packages).size() > 0) {
			// Later pages append only ids that are non-empty and not already in themes; for
			// example, [a, b] with a already shown appends [b].
			if (activity.page > 1) {
				int length = ((ArrayList) result.packages).size();
				List<String> theme_ids = new ArrayList<String>();
				for (int i = 0; i < length; i++) {
					String tid = (String) ((ArrayList) result.packages).get(i);
					if (tid != null && !"".equals(tid)
							&& !activity.themes.contains(tid))
						theme_ids.add(tid);
				}
				apply(theme_ids, false);
				theme_ids.clear();
			} else {
				activity.page = 1;
				apply(result.packages, true);
			}
			activity.refreshing = false;

			if (result.response != null)
				activity.hasMore = (result.response.status == 2);
			// The page counter advances after every non-empty result, even if every id on a later
			// page was a duplicate.
			if (((ArrayList) result.packages).size() > 0)
				activity.page++;
			AnalyticsAgent.logTiming("subject_themes",
					System.currentTimeMillis() - start);
			activity.handler.sendEmptyMessage(77825);
		} else
			activity.handler.sendEmptyMessage(77826);
		AppSettings.setLong("list", System.currentTimeMillis());

		activity.loading = false;
	}

	private final ThemesActivity activity;
	private final boolean refresh;
}
