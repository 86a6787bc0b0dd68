/*
 * Adapter-level source callback installed by the large fragment's constructor. It passes the
 * clicked source straight to the presenter and ignores the view.
 */
package com.ralvavex.main.diy.picker;

import android.view.View;

import com.ralvavex.main.diy.adapter.OnSorceClickListener;
import com.ralvavex.main.diy.bean.DIYSorceNew;

class LargeSorceCallback implements OnSorceClickListener {

    final DiyLargeBgSorceFragment outer;

    LargeSorceCallback(DiyLargeBgSorceFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onSorceClick(DIYSorceNew sorce, View view) {
        outer.presenter.handleSorceClick(sorce);
    }

}
