package com.ralvavex.slidtoolv2;

import android.view.KeyEvent;
import android.view.View;

/** A back button in the window does what the BACK key does there. */
final class BackClickListener implements View.OnClickListener {

	final SlidToolViewV2 toolView;

	BackClickListener(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public void onClick(View view) {
		toolView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
