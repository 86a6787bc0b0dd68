package com.ralvavex.slidtoollib.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The search history words (SlidSearchView.historyItems, newest first); a tap searches a word
 * again.
 */
public class SearchHistoryAdapter extends BaseAdapter implements View.OnClickListener {

	/** The words shown (none while null). */
	List items() {
		return SlidSearchView.historyItems;
	}

	@Override
	public int getCount() {
		return items() == null ? 0 : items().size();
	}

	@Override
	public Object getItem(int position) {
		return items().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView word = convertView instanceof TextView ? (TextView) convertView
				: SearchHistoryAdapter.createWordView(parent, this);
		word.setText(String.valueOf(getItem(position)));
		word.setTextColor(Color.LTGRAY);
		word.setTag(getItem(position));
		return word;
	}

	/** A word of the search view, in the size of the search box's text. */
	static TextView createWordView(ViewGroup parent, View.OnClickListener listener) {
		TextView word = new TextView(parent.getContext());
		int height = SlidSearchView.screenHeight;
		word.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 40);
		word.setGravity(Gravity.CENTER_VERTICAL);
		word.setSingleLine(true);
		word.setPadding(height / 80, height / 200, height / 80, height / 200);
		word.setOnClickListener(listener);
		return word;
	}

	@Override
	public void onClick(View v) {
		SearchClickListener.search(v.getContext(), String.valueOf(v.getTag()));
		if (SlidSearchView.itemClickWatcher != null) {
			SlidSearchView.itemClickWatcher.onItemClick(v, v.getTag());
		}
	}
}
