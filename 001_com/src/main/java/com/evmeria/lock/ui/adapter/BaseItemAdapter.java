/*
 * Base for list adapters that can refresh one item's row in place, found by a string key from
 * getItemKey; setButtonText and the other updaters pass a theme's package name as that key.
 * Subclasses register each bound row with cacheView. For a ListView the updaters look rows up in
 * that cache, and for any other AbsListView they scan the visible children with findItemView,
 * which needs setListView and setScrollListener called first. When no row is found, setButtonText,
 * setProgressText and hideChildView fall back to notifyDataSetChanged so the whole list rebinds.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeria.lock.listener.ScrollLoadListener;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.StringResources;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.HashMap;

/**
 * 列表条目适配器基类，可按包名查找条目视图
 */
public abstract class BaseItemAdapter extends BaseAdapter {

	public Context context;

	/**
	 * Maps a key to the last row view cached for it. Every access after construction is inside a
	 * block synchronized on the map itself.
	 */
	private HashMap viewCache;

	protected LayoutInflater inflater;

	private AbsListView listView;

	private ScrollLoadListener scrollListener;

	private StringResources stringResources;

	/**
	 * The null assignments are replaced right after. The inflater comes from the context's system
	 * service, so the context must be non-null.
	 */
	public BaseItemAdapter(Context context) {
		this.context = null;
		this.viewCache = new HashMap();
		this.inflater = null;
		this.listView = null;
		this.scrollListener = null;
		
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService("layout_inflater");
		stringResources = StringResources.getInstance(this.context);
	}

	protected abstract void bindItemView(View convertView, ThemeInfo theme);

	/**
	 * Returns null when nothing has been cached under the key.
	 */
	public View findCachedView(String key) {
		synchronized (viewCache) {
			return (View) viewCache.get(key);
		}
	}

	/**
	 * Assumes child i of listView shows adapter position scrollListener.getFirstPosition() + i.
	 * Returns the first child whose key equals pkgName. Returns null when none match, when an
	 * argument is null, or when the scan throws.
	 */
	public View findItemView(String pkgName, ScrollLoadListener scrollListener,
			AbsListView listView) {
		View view = null;
		if (scrollListener != null && listView != null) {
			int pkgPos = scrollListener.getFirstPosition();
			try {
				if (listView != null) {
					for (int i = 0; i < listView.getChildCount(); i++) {
						view = listView.getChildAt(i);
						// Example: with a first position of 10, child 2 is checked against
						// getItemKey(12).
						int position = pkgPos + i;
						String pn = getItemKey(position);
						if (pn != null && pn.equals(pkgName)) {
							break;
						}
						// Cleared on a mismatch so that a scan ending without a match returns null
						// rather than the last child.
						view = null;
					}
				}
			} catch (Exception e) {
				Logger.logException(e);
				view = null;
			}
		}
		return view;
	}

	protected void cacheView(String pkgName, View view) {
		synchronized (viewCache) {
			viewCache.put(pkgName, view);
		}
	}

	public String getString(String key) {
		return stringResources.getString(key);
	}

	protected abstract String getItemKey(int position);

	public void setListView(AbsListView listView) {
		this.listView = listView;
	}

	public void setScrollListener(ScrollLoadListener listener) {
		this.scrollListener = listener;
	}

	/**
	 * A found row is rebound in place through the subclass's bindItemView; otherwise the whole
	 * list is redrawn.
	 */
	public void setButtonText(ThemeInfo theme) {
		View view = null;
		if (this.listView instanceof ListView) {
			view = findCachedView(theme.packageName);
		} else {
			view = findItemView(theme.packageName, this.scrollListener, this.listView);
		}
		Log.d("test", getClass().getSimpleName() + "->setButtonText()->view:"
				+ view);
		if (view != null) {
			bindItemView(view, theme);
		} else {
			notifyDataSetChanged();
		}
	}

	/**
	 * Sets the tv_progress text of the theme's row, so the row layout must contain that id. With a
	 * ListView, a null theme finds no row and leads to the notifyDataSetChanged fallback.
	 */
	public void setProgressText(ThemeInfo theme, String downloadText) {
		View view = null;
		if (this.listView instanceof ListView) {
			if (theme != null) {
				view = findCachedView(theme.packageName);
			}
		} else {
			view = findItemView(theme.packageName, this.scrollListener, this.listView);
		}
		if (view != null) {
			TextView tvProgressText = (TextView) view
					.findViewById(R.id.tv_progress);
			tvProgressText.setText(downloadText);
		} else {
			notifyDataSetChanged();
		}
	}

	/**
	 * Hides the child with childId in the row keyed by pkgName, or redraws the list when no row is
	 * found. The name lookup only feeds a debug log, and any exception is caught and printed.
	 */
	public void hideChildView(String pkgName, int childId) {
		try {
			View parent = null;
			if (this.listView instanceof ListView) {
				parent = findCachedView(pkgName);
			} else {
				parent = this.findItemView(pkgName, this.scrollListener, this.listView);
			}
			if (parent != null) {
				View view = parent.findViewById(childId);

				TextView name = (TextView) view.findViewById(R.id.tv_name);
				try {
					Logger.debug("name : " + name.getText().toString() + "");
				} catch (Exception e) {
					Logger.logException(e);
				}
				if (view != null) {
					view.setVisibility(View.GONE);
				}
			} else {
				notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike hideChildView, this scans visible children even for a ListView, and it does nothing
	 * when the row isn't found.
	 */
	public void showChildView(String pkgName, int childId) {
		try {
			View parent = null;
			parent = findItemView(pkgName, this.scrollListener, this.listView);
			if (parent != null) {
				View view = parent.findViewById(childId);
				if (view != null) {
					view.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
