/*
 * ImageView that always measures itself square, taking its height from its measured width.
 */
package com.ralvavex.slidtoolv2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView
{

	public SquareImageView(Context context)
	{
		super(context);
	}

	public SquareImageView(Context context,AttributeSet attrs)
	{
		super(context,attrs);
	}

	public SquareImageView(Context context,AttributeSet attrs,int defStyle)
	{
		super(context,attrs,defStyle);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec)
	{
		// getDefaultSize returns the spec's size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED.
		// Passing the width spec twice then gives, for example, 130 x 130 in a 130 px slot.
		setMeasuredDimension(getDefaultSize(0,widthMeasureSpec),getDefaultSize(0,heightMeasureSpec));
		int childWidthSize = getMeasuredWidth();
		// 高度与宽度一致，保持正方形
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec,widthMeasureSpec);
	}
}
