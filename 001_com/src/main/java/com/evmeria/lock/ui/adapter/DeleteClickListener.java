/*
 * Click handler for a scene's delete flag: it forwards the clicked view and the scene bound to it
 * to the adapter's item click listener, if one is set.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;

import com.ralvavex.main.diy.bean.DIYSence;

class DeleteClickListener implements View.OnClickListener {
	final SenceManagerAdapter adapter;
	private DIYSence sence = null;
	
	public DeleteClickListener(SenceManagerAdapter adapter,DIYSence sence) {
		this.adapter = adapter;
		this.sence = sence;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onSenceClick(v, sence);
		}
	}
}
