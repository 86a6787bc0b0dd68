/*
 * Applies a category chosen in the popup. It stores the category on the fragment and rebuilds the
 * grid, which also marks it in the popup. It then updates and closes the popup, and closing fires
 * the dismiss listener that puts the new name in the title.
 */
package com.ralvavex.main.diy.picker;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.view.OnCategorySelectListener;

class LargeBgCategoryPickListener implements OnCategorySelectListener {

    final DiyLargeBgSorceFragment outer;

    LargeBgCategoryPickListener(DiyLargeBgSorceFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCategorySelected(int position, DIYCategory category) {
        outer.category = category;
        outer.rebuildSorceGrid();
        outer.categoryPopup.update();
        outer.categoryPopup.dismiss();
    }

}
