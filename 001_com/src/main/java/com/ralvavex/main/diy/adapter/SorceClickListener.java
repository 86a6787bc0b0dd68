/*
 * Forwards a click on a cell's tag image to the owning DiySorceAdapter's sorceClickListener,
 * passing the sorce captured at bind time and the clicked view; it does nothing when no listener
 * is set.
 */
package com.ralvavex.main.diy.adapter;

import android.view.View;

import com.ralvavex.main.diy.bean.DIYSorceNew;

class SorceClickListener implements android.view.View.OnClickListener {

	final DiySorceAdapter adapter;
	final DIYSorceNew sorce;

	SorceClickListener(DiySorceAdapter adapter, DIYSorceNew sorce) {
		this.adapter = adapter;
		this.sorce = sorce;
	}

	@Override
	public void onClick(View v) {
		if (adapter.sorceClickListener != null) {
			adapter.sorceClickListener.onSorceClick(sorce, v);
		}
	}

}
