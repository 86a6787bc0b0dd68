package com.ralvavex.slidtoolv2;

import android.content.Context;
import android.widget.ImageView;

/** The edge panel's image: the handle that opens the slide tool. */
public class SlidPanelView extends ImageView {

	public SlidPanelView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_XY);
	}
}
