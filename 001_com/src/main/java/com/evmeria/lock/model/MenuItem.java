package com.evmeria.lock.model;

import android.view.View;

/**
 * 弹出菜单项
 * 
 */
public class MenuItem {

	public int id;
	public int iconRes;
	public int focusedIconRes;
	public String label;
	public View.OnClickListener clickListener;
	public boolean showNewDot;
	/** 传给 performMenuAction 的动作 */
	public int action;
}
