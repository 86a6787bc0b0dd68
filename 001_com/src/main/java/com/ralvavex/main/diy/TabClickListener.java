/*
 * Tab button handler. Tapping the selected tab acts as back. Tapping another tab selects it,
 * records its index in pendingType and shows its fragment while hiding the rest.
 */
package com.ralvavex.main.diy;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralvavex.res.Anims;

class TabClickListener implements View.OnClickListener {
	final LockDiyActivity activity;

	TabClickListener(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.isSelected()) {
			activity.onBackPressed();
		} else {
			int length = activity.typeButtons.length;
			for (int i = 0; i < length; ++i) {
				activity.typeButtons[i].setSelected(false);
				if (activity.typeButtons[i].getId() == v.getId()) {
					activity.pendingType = i;
				}
			}
			v.setSelected(true);
			FragmentTransaction transition = activity.getSupportFragmentManager().beginTransaction();
			transition.setCustomAnimations(Anims.activity_fade_in, 0);
			// The fragments map is keyed by button view id. Each visible fragment is hidden and
			// marked not user-visible, so only the tapped tab's fragment stays active.
			for (Integer key : activity.fragments.keySet()) {
				if (!activity.fragments.get(key).isHidden()) {
					transition.hide(activity.fragments.get(key));
					activity.fragments.get(key).setUserVisibleHint(false);
				}
			}
			// Each tab button needs a fragment stored under its id in the map, or this lookup
			// returns null.
			transition.show(activity.fragments.get(v.getId())).commit();
			activity.fragments.get(v.getId()).setUserVisibleHint(true);
			// guideShowing makes TabAnimationListener click the pendingType tab again when the
			// panel animation starts.
			activity.guideShowing = true;
		}
	}
}
