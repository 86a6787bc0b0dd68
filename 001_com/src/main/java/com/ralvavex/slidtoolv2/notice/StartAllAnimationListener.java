package com.ralvavex.slidtoolv2.notice;

import android.view.View;

/** The same for the icons started together by startAllAnimations. */
final class StartAllAnimationListener extends StartIconAnimationListener {

	StartAllAnimationListener(View view) {
		super(view);
	}
}
