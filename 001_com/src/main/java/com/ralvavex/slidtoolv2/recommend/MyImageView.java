/*
 * An ImageView that turns off clicking and focus in its constructor, so it takes neither; the
 * shorter constructors chain into the three-argument one.
 */
package com.ralvavex.slidtoolv2.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

    public MyImageView(Context context) {
		this(context , null);
	}

    public MyImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
    
    private boolean hovered = false;
    private boolean touched = false;
    
    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touched = false;
        hovered = false;
        setClickable(false);
        setFocusable(false);
    }
}
