package com.evmeria.lock.bottomtool;

import android.graphics.drawable.Drawable;

import com.evmeria.lock.model.AppItem;
import com.ralvavex.slidtoollib.view.AppsAdapterListener;

/**
 * The panel's side of the quick-launch grid: its items are AppItems, opened as pushed apps are.
 */
class UpdateItemsCallback implements AppsAdapterListener {

	final SliderToolView view;

	UpdateItemsCallback(SliderToolView view) {
		this.view = view;
	}

	@Override
	public Drawable getIcon(Object item) {
		return PushItemClickListener.icon(view.context, (AppItem) item);
	}

	@Override
	public String getTitle(Object item) {
		return PushItemClickListener.title(view.context, (AppItem) item);
	}

	@Override
	public void onItemClick(Object item) {
		PushItemClickListener.open(view.context, (AppItem) item);
	}
}
