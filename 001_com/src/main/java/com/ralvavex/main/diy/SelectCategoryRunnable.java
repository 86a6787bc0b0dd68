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
     * This does no work itself; the switch is posted to the UI thread.
     */
    public void run() {
    	activity.runOnUiThread(new ShowFragmentRunnable(this));
    }

}
