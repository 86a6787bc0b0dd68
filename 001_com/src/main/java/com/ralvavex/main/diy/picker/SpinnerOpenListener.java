/*
 * Turns the title bar's spinner arrow up when the category popup opens. CategoryDismissListener
 * turns it back down when the popup closes.
 */
package com.ralvavex.main.diy.picker;

import com.ralvavex.main.diy.view.PopupShowListener;
import com.ralvavex.res.Drawables;

class SpinnerOpenListener implements PopupShowListener {

    final DiyLargeBgSorceFragment outer;

    SpinnerOpenListener(DiyLargeBgSorceFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onPopupShown() {
        outer.titleBar.getSpinnerIndicator().setImageResource(Drawables.diy_spinner_arrow_up);
    }

}
