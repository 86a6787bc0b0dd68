package com.ralvavex.slidtoolv2;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.ralvavex.slidtoolv2.rightslid.RightSlidLayout;

/** The right drawer opened: its lock entry is brought up to date and the expand hint goes. */
final class SlidDrawerListener implements DrawerLayout.DrawerListener {

	final SlidToolMainView mainView;

	SlidDrawerListener(SlidToolMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public void onDrawerOpened(View drawer) {
		RightSlidLayout.getInstance().refresh();
		if (mainView.expandContainer != null) {
			mainView.expandContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDrawerClosed(View drawer) {
	}

	@Override
	public void onDrawerSlide(View drawer, float offset) {
	}

	@Override
	public void onDrawerStateChanged(int state) {
	}
}
