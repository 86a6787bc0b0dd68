/*
 * A frame layout that inflates the float_view layout into itself and exposes setText to change the
 * text of the TextView found in that layout.
 */
package com.ralvavex.main.floatpoint;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvavex.main.R;

public class MyFloatView extends FrameLayout {

	private TextView messageView;
	
	public MyFloatView(Context context) {
		super(context);
		// Passing attachToRoot as true makes the inflated views children of this frame, which is
		// why findViewById on this view can find the text view.
		LayoutInflater.from(context).inflate(R.layout.float_view, this, true);
		messageView = (TextView) findViewById(R.id.float_text);
	}

	public void setText(CharSequence text) {
		messageView.setText(text);
	}
	
}
