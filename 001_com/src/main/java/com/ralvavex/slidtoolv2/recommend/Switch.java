/*
 * A toggle drawn on an ImageView. Each finger lift flips the checked state, schedules a redraw and
 * passes the new state to the listener, if one is set. onDraw paints the label for the current
 * state over the image.
 */
package com.ralvavex.slidtoolv2.recommend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class Switch extends ImageView {

	private String checkedText;
	private String uncheckedText;
	private Paint paint;
	private boolean checked;
	private CheckedChangeListener listener;
	
	public Switch(Context context) {
		this(context , null);
	}

	public Switch(Context context, AttributeSet attrs) {
		this(context , attrs , 0);
	}

	public Switch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Nothing sets the labels: empty ones draw nothing.
		checkedText = uncheckedText = "";
		setChecked(false);
		initPaint();
	}
	
	private void initPaint(){
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(12.0f);
		paint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The label is drawn after the image, with its baseline at 70% of the height and x at 60%
		// (checked) or 10% (unchecked) of the width, for example 60 or 10 px on a 100 px view.
		super.onDraw(canvas);
		if(checked){
			canvas.drawText(checkedText, getWidth() * 0.6f, getHeight() * 0.70f, paint);
		}else{
			canvas.drawText(uncheckedText, getWidth() * 0.1f, getHeight() * 0.70f, paint);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			setChecked(!checked);
			if(listener != null){
				listener.onCheckedChanged(this , checked);
			}
			break;

		default:
			break;
		}
		// Returning true for every action keeps the gesture here, so the ACTION_UP that toggles
		// arrives.
		return true;
	}
	
	public void setChecked(boolean checked){
		this.checked = checked;
		// postInvalidate only schedules the redraw, so this may also be called off the UI thread.
		postInvalidate();
	}
	
	public void setOnCheckedChangeListener(CheckedChangeListener listener){
		this.listener = listener;
	}
}
