/*
 * Restores the large-background fragment's title bar when its category popup closes: the title
 * shows the current category name again and the spinner arrow points down.
 */
package com.ralvavex.main.diy.picker;

import android.widget.PopupWindow;

import com.ralvavex.res.Drawables;

class CategoryDismissListener implements PopupWindow.OnDismissListener {

    final DiyLargeBgSorceFragment outer;

    CategoryDismissListener(DiyLargeBgSorceFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss() {
        outer.titleBar.getTitleText().setText(outer.category.getCategory_name());
        outer.titleBar.getSpinnerIndicator().setImageResource(Drawables.diy_spinner_arrow_down);
    }

}
