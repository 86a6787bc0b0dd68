package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.view.View;

/**
 * The touch area that goes with a divider of a panel.
 */
public class DividerTouchView extends View {

	public DividerTouchView(SlidToolView panel, Context context) {
		super(context);
	}
}
