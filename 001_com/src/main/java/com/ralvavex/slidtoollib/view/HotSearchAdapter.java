package com.ralvavex.slidtoollib.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvavex.slidtoollib.bean.Label;
import com.ralvavex.slidtoollib.bean.SearchDataManager;
import com.ralvavex.slidtoollib.bean.Title;

import java.util.List;

/**
 * The hot words (SlidSearchView.hotItems): the server's labels, coloured by their tag (hot, new,
 * normal), then its nav titles, an image title with its icon. A tap opens the item's target
 * instead of searching.
 */
public class HotSearchAdapter extends SearchHistoryAdapter {

	static final int COLOR_HOT = Color.rgb(0xff, 0x52, 0x52);
	static final int COLOR_NEW = Color.rgb(0xff, 0xc1, 0x07);

	@Override
	List items() {
		return SlidSearchView.hotItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView word = convertView instanceof TextView ? (TextView) convertView
				: SearchHistoryAdapter.createWordView(parent, this);
		Object item = getItem(position);
		word.setTag(item);
		Drawable icon = null;
		if (item instanceof Label) {
			Label label = (Label) item;
			word.setText(label.getTitle());
			word.setTextColor(Label.TAG_HOT.equals(label.getTag()) ? COLOR_HOT
					: Label.TAG_NEW.equals(label.getTag()) ? COLOR_NEW : Color.WHITE);
		} else {
			Title title = (Title) item;
			word.setText(title.getTitle_text());
			word.setTextColor(Color.WHITE);
			if (Title.TYPE_IMAGE.equals(title.getTitle_ui_type())) {
				icon = SearchDataManager.getDrawable(parent.getContext(), title);
			}
		}
		if (icon != null) {
			int size = (int) word.getTextSize();
			icon.setBounds(0, 0, size, size);
		}
		word.setCompoundDrawables(icon, null, null, null);
		return word;
	}

	@Override
	public void onClick(View v) {
		Object item = v.getTag();
		if (item instanceof Label) {
			Label label = (Label) item;
			SlidSearchView.openTarget(v.getContext(), label.getType(), label.getUrl(), label.getApp_data());
		} else {
			Title title = (Title) item;
			SlidSearchView.openTarget(v.getContext(), title.getType(), title.getUrl(), title.getApp_data());
		}
		if (SlidSearchView.itemClickWatcher != null) {
			SlidSearchView.itemClickWatcher.onItemClick(v, item);
		}
	}
}
