package com.ralvavex.main.diy;

import com.ralvavex.main.diy.bean.DIYCategory;

/**
 * Carries the category and tab index for ShowFragmentRunnable.
 */
class SelectCategoryRunnable implements Runnable {
	final LockDiyActivity activity;
	final DIYCategory category;
	final int index;

	SelectCategoryRunnable(LockDiyActivity activity, DIYCategory category, int index) {
		this.activity = activity;
		this.category = category;
		this.index = index;
	}
	
    /**
     * The tap that hit the part may have started hiding the panels: they are shown again, and the
     * type's page opens when they are in.
     */
    public void run() {
    	activity.showControlsThen(new ShowFragmentRunnable(this));
    }

}
