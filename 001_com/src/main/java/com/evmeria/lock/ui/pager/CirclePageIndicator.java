package com.evmeria.lock.ui.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the current page's dot is filled. It listens to
 * the pager itself and passes the page events on to the listener set here.
 */
public class CirclePageIndicator extends View implements OnPageChangeListener {

	private final Paint pageFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private float radius = 3f;
	private ViewPager viewPager;
	private OnPageChangeListener listener;
	private int currentPage;
	private int snapPage;
	private float pageOffset;
	/**
	 * Snap moves the filled dot only once a page is selected, not while it is being dragged.
	 */
	private boolean snap;

	public CirclePageIndicator(Context context) {
		super(context);
		pageFillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		fillPaint.setStyle(Paint.Style.FILL);
	}

	public void setViewPager(ViewPager view) {
		if (viewPager == view) {
			return;
		}
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(null);
		}
		viewPager = view;
		viewPager.setOnPageChangeListener(this);
		invalidate();
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void notifyDataSetChanged() {
		requestLayout();
		invalidate();
	}

	public void setSnap(boolean snap) {
		this.snap = snap;
		invalidate();
	}

	public void setRadius(float radius) {
		this.radius = radius;
		requestLayout();
		invalidate();
	}

	public void setPageColor(int pageColor) {
		pageFillPaint.setColor(pageColor);
		invalidate();
	}

	public void setFillColor(int fillColor) {
		fillPaint.setColor(fillColor);
		invalidate();
	}

	public void setStrokeColor(int strokeColor) {
		strokePaint.setColor(strokeColor);
		invalidate();
	}

	public void setStrokeWidth(float strokeWidth) {
		strokePaint.setStrokeWidth(strokeWidth);
		invalidate();
	}

	private int getPageCount() {
		if (viewPager == null || viewPager.getAdapter() == null) {
			return 0;
		}
		return viewPager.getAdapter().getCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final int count = getPageCount();
		if (count == 0) {
			return;
		}
		if (currentPage >= count) {
			currentPage = count - 1;
		}
		// Dots are 2 radii wide with one radius between them, centred in the padded area.
		final float spacing = radius * 3;
		final float rowWidth = count * 2 * radius + (count - 1) * radius;
		final float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + radius;
		final float centerY = getPaddingTop() + radius;

		// A stroke as wide as the dot hides the page colour, so the fill radius shrinks by half of it.
		float pageFillRadius = radius;
		if (strokePaint.getStrokeWidth() > 0) {
			pageFillRadius -= strokePaint.getStrokeWidth() / 2f;
		}
		for (int i = 0; i < count; i++) {
			float cx = left + i * spacing;
			if (pageFillPaint.getAlpha() > 0) {
				canvas.drawCircle(cx, centerY, pageFillRadius, pageFillPaint);
			}
			if (pageFillRadius != radius) {
				canvas.drawCircle(cx, centerY, radius, strokePaint);
			}
		}
		float selected = (snap ? snapPage : currentPage) * spacing;
		if (!snap) {
			selected += pageOffset * spacing;
		}
		canvas.drawCircle(left + selected, centerY, radius, fillPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int count = getPageCount();
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
		int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		pageOffset = positionOffset;
		invalidate();
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Without snap, onPageScrolled already moves the dot.
		snapPage = position;
		if (snap) {
			invalidate();
		}
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
