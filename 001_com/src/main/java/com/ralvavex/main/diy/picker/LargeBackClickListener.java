/*
 * Passes a click on the title bar's back button to the activity as a back press, and does nothing
 * while the fragment has no activity.
 */
package com.ralvavex.main.diy.picker;

import android.view.View;

class LargeBackClickListener implements View.OnClickListener {

    final DiyLargeBgSorceFragment outer;

    LargeBackClickListener(DiyLargeBgSorceFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (outer.getActivity() != null) {
            outer.getActivity().onBackPressed();
        }
    }

}
