/*
 * Handles a pick in the category popup. It stores the chosen category, rebuilds the source list,
 * then refreshes and closes the popup.
 */
package com.ralvavex.main.diy.picker;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.view.OnCategorySelectListener;

class CategoryPickListener implements OnCategorySelectListener {
	final LargeSorceFragment fragment;

	CategoryPickListener(LargeSorceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCategorySelected(int position, DIYCategory category) {
		// Assigned directly instead of through setCategory, so the explicit loadSorceList call
		// below is the only reload.
		fragment.category = category;
		fragment.loadSorceList();
		fragment.categoryPopup.update();
		fragment.categoryPopup.dismiss();
	}
}
