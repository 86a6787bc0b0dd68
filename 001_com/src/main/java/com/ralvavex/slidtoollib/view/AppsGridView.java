package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.GridView;

/**
 * The quick-launch grid of a panel: four apps a row.
 */
public class AppsGridView extends GridView {

	public static final int COLUMNS = 4;

	public AppsGridView(Context context, int screenWidth, int screenHeight) {
		super(context);
		setNumColumns(COLUMNS);
		setVerticalSpacing(screenHeight / 100);
		setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
	}
}
