package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A thin line between the parts of a panel, in the panel's text colour, faded.
 */
public class DividerView extends View {

	public DividerView(SlidToolView panel, Context context) {
		super(context);
		setBackgroundColor((panel.uiStyle.textColor & 0x00ffffff) | 0x55000000);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SlidToolView.dpToPx(context, 1)));
	}
}
