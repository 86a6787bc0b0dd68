package com.ralvavex.main.diy;

import android.view.View;
import android.view.animation.Animation;

class HidePanelAnimListener extends ActivityAnimationListener {
	final LockDiyActivity activity;
	
	HidePanelAnimListener(LockDiyActivity activity) {
		super(activity);
		this.activity = activity;
	}

    /**
     * The bars are hidden only when the animation ends, so they stay visible while it plays.
     */
    public void onAnimationEnd(Animation animation) {
        activity.categoryBar.setVisibility(View.GONE);
        activity.bottomPanel.setVisibility(View.GONE);
        // panels are now hidden
        activity.panelState = 2;
        // Refresh after the bars are gone and panelState is 2.
        activity.contentPage.refresh();
    }
}
