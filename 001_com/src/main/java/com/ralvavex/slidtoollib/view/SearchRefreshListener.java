package com.ralvavex.slidtoollib.view;

import com.ralvavex.slidtoollib.bean.SearchDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the news-feed server's data into the hot words of the search views: its hot words
 * (labels) first, then its nav titles. A failed refresh keeps what is shown.
 */
public class SearchRefreshListener implements SearchDataManager.SearchDataRefreshListener {

	private List labels = new ArrayList();
	private List titles = new ArrayList();

	@Override
	public void onLabelRefreshSuccessed(List labels) {
		this.labels = labels;
		update();
	}

	@Override
	public void onLabelRefreshFailed() {
	}

	@Override
	public void onTitleRefreshSuccessed(List titles) {
		this.titles = titles;
		update();
	}

	@Override
	public void onTitleRefreshFailed() {
	}

	private void update() {
		List items = new ArrayList(labels);
		items.addAll(titles);
		SlidSearchView.hotItems = items;
		SlidSearchView.hotAdapter.notifyDataSetChanged();
	}
}
