/*
 * Animation listener for the editor's tab panel. When the animation ends it sets the activity's
 * state to 1 and runs a one-shot end action. When an animation starts while guideShowing is set,
 * it clicks the tab at pendingType again.
 */
package com.ralvavex.main.diy;

import android.view.animation.Animation;

class TabAnimationListener extends ActivityAnimationListener {
	final LockDiyActivity activity;
	private Runnable endAction;

	TabAnimationListener(LockDiyActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public void setEndAction(Runnable endAction) {
		this.endAction = endAction;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.state = 1;
		if (endAction != null) {
			endAction.run();
			// Cleared after running, so the action fires for one animation only and setEndAction
			// must be called again for the next.
			endAction = null;
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		super.onAnimationStart(animation);
		if (activity.guideShowing) {
			activity.typeButtons[activity.pendingType].performClick();
		}
	}
}
