package com.ralvavex.main.diy.adapter;

import android.view.View;

import com.ralvavex.main.diy.bean.DIYSorceNew;

/**
 * Click on the selection tag of one grid cell; view is the clicked tag view.
 */
public interface OnSorceClickListener {
	void onSorceClick(DIYSorceNew sorce, View view);
}
