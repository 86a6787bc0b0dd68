/*
 * Finishes hiding the edit panels: when the animation ends, the bottom menu and fragment container
 * leave the layout and the preview is refreshed.
 */
package com.ralvavex.main.diy;

import android.view.View;
import android.view.animation.Animation;

class HidePanelAnimListener extends ActivityAnimationListener {
	final LockDiyActivity activity;
	
	HidePanelAnimListener(LockDiyActivity activity) {
		super(activity);
		this.activity = activity;
	}

    public void onAnimationEnd(Animation animation) {
        activity.bottomMenu.setVisibility(View.GONE);
        activity.fragmentContainer.setVisibility(View.GONE);
        // panels are now hidden
        activity.state = 2;
        activity.screenPreview.refresh();
    }
}
