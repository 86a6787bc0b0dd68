package com.ralvavex.slidtoollib.view;

import android.database.DataSetObserver;

/**
 * Shows the hot words again in a search view when they change.
 */
public class HotDataObserver extends DataSetObserver {

	final SlidSearchView searchView;

	public HotDataObserver(SlidSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onChanged() {
		searchView.refreshHotViews();
	}
}
