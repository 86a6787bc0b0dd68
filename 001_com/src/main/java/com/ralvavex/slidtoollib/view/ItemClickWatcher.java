package com.ralvavex.slidtoollib.view;

import android.view.View;

/**
 * Told of each tap in the panels (the clock's shortcut, a pushed app, an app of the grid, a search
 * word), for the host to follow or answer. Handed in with SlidToolLayout.setItemClickWatcher.
 */
public interface ItemClickWatcher {

	/** item: the tapped entry of the list, or null for the clock's shortcut. */
	void onItemClick(View view, Object item);
}
