/*
 * Rebuilds the preview page from scratch. The old account is released and cleared, and a fresh
 * DiyAccount is fetched from the scene manager. Its content page is then mounted full size in the
 * animation layout and refreshed.
 */
package com.ralvavex.main.diy;

import android.view.ViewGroup;

import com.ralvavex.main.diy.editor.DiyAccount;

class CreatePageRunnable implements Runnable {
	final LockDiyActivity activity;
	
	CreatePageRunnable(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        if(activity.account != null) {
            activity.account.release();
            activity.account = null;
        }

        activity.account = (DiyAccount) activity.sceneManager.getInstance(DiyAccount.class);
        activity.screenPreview = activity.account.getContentPage();
        
        // A view can have only one parent, so a page still attached elsewhere is detached first; a
        // page already inside animLayout stays where it is.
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
