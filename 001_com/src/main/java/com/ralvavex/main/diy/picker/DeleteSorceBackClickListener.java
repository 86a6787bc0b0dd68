/*
 * Handles the back button of the delete fragment by passing a back press to its activity, and only
 * prints any exception, such as one from a fragment with no activity.
 */
package com.ralvavex.main.diy.picker;

import android.view.View;

class DeleteSorceBackClickListener implements View.OnClickListener {

    final DeleteSorceFragment target;

    DeleteSorceBackClickListener(DeleteSorceFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        try {
            target.getActivity().onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
