/*
 * Enum of the theme tabs, each tying together a tab view id, a type number, a title string, a
 * table name and a tag name.
 */
package com.evmeria.lock.ui;

import com.ralvavex.screen.lock.screenlock.R;

public enum LockTab {
	TAB_CHOICE(R.id.rl_2, 1, R.string.tab_choice, "table2", "HOT"), 
	TAB_CATEGORY(R.id.rl_3, 3, R.string.tab_category, "table5", "LIKE"), 
	TAB_DIY(R.id.rl_5, 6, R.string.tab_diy, "table8", "DIY"), 
	/**
	 * TAB_NULL carries -1 for every id and number and empty names, and it sits fourth, so
	 * declaration order does not follow tabType.
	 */
	TAB_NULL(-1, -1, -1, "", ""),
	TAB_DESIGNER(R.id.rl_1, 2, R.string.tab_designer, "table6", "DESIGN"), 
	TAB_MANAMGER(R.id.rl_4, 0, R.string.tab_manager, "table4", "LOCAL");

	public final int tabViewId;
	public final int tabType;
	public final int titleRes;
	public final String tableName ;
	public final String tagName ;
	
	private LockTab(int tabViewId, int tabType, int titleRes, String tableName ,String tagName) {
		this.tabViewId = tabViewId;
		this.tabType = tabType;
		this.titleRes = titleRes;
		this.tableName = tableName;
		this.tagName = tagName ;
	}
	
	/**
	 * Each caller gets its own array, so changing it leaves the enum untouched.
	 */
	public static LockTab[] copyValues(){
		return values().clone() ;
	}
}
