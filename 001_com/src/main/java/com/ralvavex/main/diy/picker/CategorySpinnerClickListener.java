/*
 * Opens or closes the category popup of the large-background fragment when its title text is
 * clicked, and centres the popup on the clicked view when opening.
 */
package com.ralvavex.main.diy.picker;

import android.view.View;

class CategorySpinnerClickListener implements View.OnClickListener {

    final DiyLargeBgSorceFragment outer;

    CategorySpinnerClickListener(DiyLargeBgSorceFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (outer.categoryPopup.isShowing()) {
            outer.categoryPopup.dismiss();
        } else {
            outer.categoryPopup.showCentered(v);
        }
    }

}
