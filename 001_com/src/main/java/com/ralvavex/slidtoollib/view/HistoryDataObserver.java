package com.ralvavex.slidtoollib.view;

import android.database.DataSetObserver;

/**
 * Shows the search history again in a search view when it changes.
 */
public class HistoryDataObserver extends DataSetObserver {

	final SlidSearchView searchView;

	public HistoryDataObserver(SlidSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onChanged() {
		searchView.refreshHistoryViews();
	}
}
