/*
 * Forwards a tap on a popup list row to the popup's category listener, with the row position and
 * the adapter's category at that position.
 */
package com.ralvavex.main.diy.view;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryPopupWindow popup;

	CategoryItemClickListener(CategoryPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	    // Without a registered listener the tap is ignored, and the popup is not dismissed here.
	    if (popup.categorySelectListener != null) {
	    	popup.categorySelectListener.onCategorySelected(position, popup.categoryAdapter.getCategoryAt(position));
	    }
	}

}
