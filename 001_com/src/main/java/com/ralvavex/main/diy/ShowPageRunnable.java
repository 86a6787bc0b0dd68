package com.ralvavex.main.diy;

import android.view.ViewGroup;

/**
 * Remounts the current account's content page and sets the toolbar title from the current name.
 */
class ShowPageRunnable implements Runnable {
	final LockDiyActivity activity;
	
	ShowPageRunnable(LockDiyActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
        activity.toolbar.getTitleView().setText(activity.diyManager.getName());
        activity.contentPage = activity.diyAccount.getContentPage();

        // A view can have only one parent, so detach it from any other container before adding it
        // here.
        if(activity.contentPage.getView().getParent() != null) {
        	if(activity.pageContainer != activity.contentPage.getView().getParent()) {
        		((ViewGroup)activity.contentPage.getView().getParent()).removeView(activity.contentPage.getView());
        	}
        }

        activity.pageContainer.addView(activity.contentPage.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        activity.contentPage.refresh();
    }
}
