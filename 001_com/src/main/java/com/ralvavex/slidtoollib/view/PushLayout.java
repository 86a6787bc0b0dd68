package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * The row of pushed apps under the "Market" label: one equal cell for each item of the host's
 * adapter, rebuilt when it changes. A tap goes to the host's PushItemClickListener and is told to
 * the ItemClickWatcher.
 */
public class PushLayout extends LinearLayout implements View.OnClickListener {

	private BaseAdapter adapter;
	private PushItemClickListener pushItemClickListener;
	private ItemClickWatcher itemClickWatcher;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			refresh();
		}
	};

	public PushLayout(Context context, int screenWidth, int screenHeight, UiStyle uiStyle) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(screenWidth / 100, screenHeight / 100, screenWidth / 100, screenHeight / 100);
	}

	public void setAdapter(BaseAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		refresh();
	}

	final void refresh() {
		for (int i = 0; i < adapter.getCount(); i++) {
			View old = i < getChildCount() ? getChildAt(i) : null;
			View cell = adapter.getView(i, old, this);
			cell.setOnClickListener(this);
			if (cell != old) {
				if (old != null) {
					removeViewAt(i);
				}
				addView(cell, i, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			}
		}
		while (getChildCount() > adapter.getCount()) {
			removeViewAt(getChildCount() - 1);
		}
	}

	public void setPushItemClickListener(PushItemClickListener listener) {
		this.pushItemClickListener = listener;
	}

	public void setItemClickWatcher(ItemClickWatcher watcher) {
		this.itemClickWatcher = watcher;
	}

	@Override
	public void onClick(View v) {
		int position = indexOfChild(v);
		if (pushItemClickListener != null) {
			pushItemClickListener.onPushItemClick(position);
		}
		if (itemClickWatcher != null) {
			itemClickWatcher.onItemClick(v, adapter.getItem(position));
		}
	}
}
