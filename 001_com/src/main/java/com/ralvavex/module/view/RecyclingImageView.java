package com.ralvavex.module.view;

import android.content.Context;
import android.widget.ImageView;

/** The image view of a module's icon in the list's recycled rows. */
public class RecyclingImageView extends ImageView {

	public RecyclingImageView(Context context) {
		super(context);
	}
}
