package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps them onto new lines, up to maxLines lines; the
 * children that do not fit are not shown.
 */
public class FlowLayout extends ViewGroup {

	private int maxLines = Integer.MAX_VALUE;

	public FlowLayout(Context context) {
		super(context);
	}

	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		for (int i = 0; i < getChildCount(); i++) {
			measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), unbounded);
		}
		int height = place(width, false) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		place(r - l, true);
	}

	/** Walks the lines; with layout, lays the children out. Returns the height of the lines. */
	private int place(int width, boolean layout) {
		int right = width - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		int lines = 1;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > right) {
				lines++;
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			boolean shown = lines <= maxLines;
			if (layout) {
				if (shown) {
					child.layout(x, y, x + w, y + h);
				} else {
					child.layout(0, 0, 0, 0);
				}
			}
			if (shown) {
				lineHeight = Math.max(lineHeight, h);
			}
			x += w;
		}
		return y + lineHeight - getPaddingTop();
	}
}
