/*
 * Feeds a list view with rows built in code, one per ChannelOption, each showing the option title
 * and a checkbox that mirrors its checked flag. getView builds a row only when no recycled view is
 * given, stores a CheckableViewHolder in the row's tag, and on every call rebinds the title and
 * check state from the item at that position. The checkbox can take neither focus nor clicks, so
 * its state changes only when the backing item changes and the row is rebound.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.lock.model.ChannelOption;
import com.evmeria.lock.util.AppUtils;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

public class CheckableListAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * Raw list whose elements are cast to ChannelOption; a null list gives a count of zero, but
	 * getView and getSelectableItem index it directly.
	 */
	private ArrayList items = null;
	private int padding = 0;


	public CheckableListAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
		this.items = items;
		// Base padding of 8dp in pixels; each row uses twice this on the left and this amount on
		// the other three sides.
		padding = AppUtils.dpToPx(8.0f);
	}

	public ChannelOption getSelectableItem(int position) {
		return (ChannelOption) items.get(position);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getSelectableItem(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they are not stable when items are added, removed or
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		ChannelOption option = (ChannelOption) items.get(position);
		CheckableViewHolder holder = null;
		if (convertView == null) {
			holder = new CheckableViewHolder(this);
			
			LinearLayout root = new LinearLayout(context);
			AbsListView.LayoutParams rootParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			root.setOrientation(LinearLayout.HORIZONTAL);
			root.setPadding(padding * 2, padding, padding, padding);
			root.setLayoutParams(rootParams);
			convertView = root;
			
			holder.nameText = new TextView(context);
			holder.nameText.setTextColor(0xFF000000);
			// Zero width with weight 1 lets the title take all space the checkbox leaves, which
			// keeps the checkbox at the right edge.
			LinearLayout.LayoutParams nameTextParams = new LinearLayout.LayoutParams(0, AbsListView.LayoutParams.WRAP_CONTENT);
			nameTextParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			nameTextParams.weight = 1;
			holder.nameText.setLayoutParams(nameTextParams);
			
			holder.checkBox = new CheckBox(context);
			holder.checkBox.setButtonDrawable(R.drawable.custom_dialog_checkbox_selector);
			LinearLayout.LayoutParams checkboxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			checkboxParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
			holder.checkBox.setLayoutParams(checkboxParams);			
			
			root.addView(holder.nameText);
			root.addView(holder.checkBox);
	
			convertView.setTag(holder);
		} else {
			holder = (CheckableViewHolder) convertView.getTag();
		}
		
		// Set on every bind because a recycled row still carries the check state of the item it
		// showed before.
		if (option.checked) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		holder.nameText.setText(option.title);
		holder.checkBox.setFocusable(false);
		holder.checkBox.setOnClickListener(null);
		holder.checkBox.setClickable(false);
		
		return convertView;
	}
	
}
