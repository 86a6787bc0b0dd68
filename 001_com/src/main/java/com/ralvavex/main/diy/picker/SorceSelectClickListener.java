/*
 * Reads the clicked view's tag as a source and passes it to the delete fragment's presenter. A tag
 * that isn't a source, or any failure in the call, is only printed.
 */
package com.ralvavex.main.diy.picker;

import android.view.View;

import com.ralvavex.main.diy.bean.DIYSorceNew;

class SorceSelectClickListener implements View.OnClickListener {

    final DeleteSorceFragment target;

    SorceSelectClickListener(DeleteSorceFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        try {
            DIYSorceNew sorce = (DIYSorceNew) v.getTag();
            target.presenter.handleSorceClick(sorce);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
