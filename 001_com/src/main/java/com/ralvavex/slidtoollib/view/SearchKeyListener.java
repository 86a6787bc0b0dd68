package com.ralvavex.slidtoollib.view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Enter (or the search key) in the search box searches its words, as the search icon does.
 */
public class SearchKeyListener implements View.OnKeyListener {

	final SlidSearchView searchView;
	final EditText editText;

	public SearchKeyListener(SlidSearchView searchView, EditText editText) {
		this.searchView = searchView;
		this.editText = editText;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_SEARCH) {
			return false;
		}
		if (event.getAction() == KeyEvent.ACTION_UP) {
			SearchClickListener.search(searchView.getContext(), editText.getText().toString());
		}
		return true;
	}
}
