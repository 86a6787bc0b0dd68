/*
 * Callback receiving the clicked view and scene; used here for delete-flag clicks.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;

import com.ralvavex.main.diy.bean.DIYSence;

public interface OnSenceClickListener {
	public void onSenceClick(View v, DIYSence sence);
}
