package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * The search icon: searches the typed words on the web in the default browser and puts them first
 * in the search history (at most HISTORY_SIZE words, no repeats).
 */
public class SearchClickListener implements View.OnClickListener {

	public static final String SEARCH_URL = "https://www.google.com/search?q=";
	static final int HISTORY_SIZE = 10;

	final SlidSearchView searchView;
	final EditText editText;

	public SearchClickListener(SlidSearchView searchView, EditText editText) {
		this.searchView = searchView;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		search(searchView.getContext(), editText.getText().toString());
	}

	/** Nothing happens for blank words. */
	static void search(Context context, String words) {
		words = words.trim();
		if (words.length() == 0) {
			return;
		}
		if (SlidSearchView.historyItems == null) {
			SlidSearchView.historyItems = new ArrayList();
		}
		SlidSearchView.historyItems.remove(words);
		SlidSearchView.historyItems.add(0, words);
		while (SlidSearchView.historyItems.size() > HISTORY_SIZE) {
			SlidSearchView.historyItems.remove(HISTORY_SIZE);
		}
		SlidSearchView.historyAdapter.notifyDataSetChanged();
		SlidSearchView.openUrlInBrowser(context, SEARCH_URL + Uri.encode(words));
	}
}
