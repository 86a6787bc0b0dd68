package com.ralvavex.slidtoollib.view;

import android.graphics.drawable.Drawable;

/**
 * The host's side of the quick-launch grid (SlidToolLayout.createAppsGridAdapter): it knows its
 * items, so it gives their icons and titles and opens them.
 */
public interface AppsAdapterListener {

	Drawable getIcon(Object item);

	String getTitle(Object item);

	void onItemClick(Object item);
}
