/*
 * Callback that receives a chosen category together with its row position in the list.
 */
package com.ralvavex.main.diy.view;

import com.ralvavex.main.diy.bean.DIYCategory;

public interface OnCategorySelectListener {
	
	void onCategorySelected(int position, DIYCategory category);

}
