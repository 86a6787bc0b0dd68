/*
 * Callbacks DiyTypeHandler fires on category merges, core source changes and DataReadyEvent.
 */
package com.ralvavex.main.diy.editor;

import java.util.List;

public interface DiyTypeListener {
	public void onRefresh();

	public void onCategoriesLoaded(List categories);

	public void onCategoriesUpdated(List categories);

	public void onCoreSorcesChanged(List added, List deleted);

	public void onCoreFull();
}
