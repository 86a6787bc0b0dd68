/*
 * Shows the current account's page again without recreating the account. The title is set to the
 * scene name, and the content page is moved into the animation layout if needed and refreshed.
 * Unlike CreatePageRunnable, this needs activity.account to be set already.
 */
package com.ralvavex.main.diy;

import android.view.ViewGroup;

class ShowPageRunnable implements Runnable {
	final LockDiyActivity activity;
	
	ShowPageRunnable(LockDiyActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
        activity.titleBar.getTitleText().setText(activity.presenter.getSenceName());
        activity.screenPreview = activity.account.getContentPage();

        // A page attached to another parent is detached first, since a view can have only one
        // parent.
        if(activity.screenPreview.getView().getParent() != null) {
        	if(activity.animLayout != activity.screenPreview.getView().getParent()) {
        		((ViewGroup)activity.screenPreview.getView().getParent()).removeView(activity.screenPreview.getView());
        	}
        }

        // Already mounted here (the page is shown again after a reload): only refreshed.
        if(activity.screenPreview.getView().getParent() == null)
        activity.animLayout.addView(activity.screenPreview.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        activity.screenPreview.refresh();
    }
}
