package com.ralvavex.main.diy;

import android.view.ViewGroup;

import com.ralvavex.main.diy.editor.DiyAccount;

/**
 * Releases any previous account, builds a fresh DiyAccount and mounts its page, leaving the title
 * untouched.
 */
class CreatePageRunnable implements Runnable {
	final LockDiyActivity activity;
	
	CreatePageRunnable(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        // Release the old account before it is replaced, so only one is held at a time.
        if(activity.diyAccount != null) {
            activity.diyAccount.release();
            activity.diyAccount = null;
        }

        activity.diyAccount = activity.pageFactory.create(DiyAccount.class);
        activity.contentPage = activity.diyAccount.getContentPage();
        
        // Same single-parent rule as in ShowPageRunnable.
        if(activity.contentPage.getView().getParent() != null) {
        	if(activity.pageContainer != activity.contentPage.getView().getParent()) {
        		((ViewGroup)activity.contentPage.getView().getParent()).removeView(activity.contentPage.getView());
        	}
        }

        activity.pageContainer.addView(activity.contentPage.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        activity.contentPage.refresh();
	}
}
