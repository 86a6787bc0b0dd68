package com.meetme.android.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MeetMe's HorizontalListView library (not served by the registry), written from its
 * callers. Horizontal list of adapter views, used by the DIY quick-pick strips. Only the items inside the
 * view are laid out; items that scroll out are kept for reuse as convertView. A finger drag scrolls
 * the list, a fling keeps it moving, and a tap on an item goes to the OnItemClickListener with the
 * adapter position of that item.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	/** Views that left the screen, one queue per adapter view type. */
	private final List<ArrayDeque<View>> recycledViews = new ArrayList<ArrayDeque<View>>();

	/** Scroll position (pixels from the start of the content) of the children as laid out now. */
	private int currentX;
	/** Scroll position wanted at the next layout. */
	private int nextX;
	/** Largest scroll position; known once the last item has been laid out. */
	private int maxX = Integer.MAX_VALUE;
	/** Left of the first child, relative to the left padding. */
	private int displayOffset;
	/** Adapter positions of the first and last child. */
	private int leftViewIndex;
	private int rightViewIndex = -1;
	private int selectedIndex = INVALID_POSITION;
	private boolean dataChanged;
	/** True while the finger drags the list: the touch then belongs to the list, not a child. */
	private boolean scrolling;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged = true;
			invalidate();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			resetList();
			nextX = 0;
			scroller.forceFinished(true);
			invalidate();
			requestLayout();
		}
	};

	private final Runnable layoutRunnable = new Runnable() {
		@Override
		public void run() {
			requestLayout();
		}
	};

	private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			// A touch stops a running fling.
			scroller.forceFinished(true);
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (!scrolling && Math.abs(distanceX) < Math.abs(distanceY)) {
				return false;
			}
			if (!scrolling) {
				scrolling = true;
				ViewParent parent = getParent();
				if (parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
			}
			nextX += (int) distanceX;
			requestLayout();
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (!scrolling) {
				return false;
			}
			scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
			requestLayout();
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			int index = getChildIndexAt((int) e.getX(), (int) e.getY());
			if (index >= 0) {
				int position = leftViewIndex + index;
				performItemClick(getChildAt(index), position, adapter.getItemId(position));
				return true;
			}
			return false;
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, gestureListener);
		setWillNotDraw(false);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		recycledViews.clear();
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
			for (int i = 0; i < adapter.getViewTypeCount(); i++) {
				recycledViews.add(new ArrayDeque<View>());
			}
		}
		removeAllViewsInLayout();
		resetList();
		nextX = 0;
		scroller.forceFinished(true);
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		int index = selectedIndex - leftViewIndex;
		return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
	}

	@Override
	public void setSelection(int position) {
		selectedIndex = position;
	}

	/** Puts every child back into the recycler and starts again from the first item. */
	private void resetList() {
		for (int i = 0; i < getChildCount(); i++) {
			recycle(leftViewIndex + i, getChildAt(i));
		}
		removeAllViewsInLayout();
		leftViewIndex = 0;
		rightViewIndex = -1;
		displayOffset = 0;
		currentX = 0;
		maxX = Integer.MAX_VALUE;
	}

	private void recycle(int position, View child) {
		if (adapter == null || position < 0 || position >= adapter.getCount()) {
			return;
		}
		int type = adapter.getItemViewType(position);
		if (type >= 0 && type < recycledViews.size()) {
			recycledViews.get(type).offer(child);
		}
	}

	private View obtainView(int position) {
		int type = adapter.getItemViewType(position);
		View convertView = null;
		if (type >= 0 && type < recycledViews.size()) {
			convertView = recycledViews.get(type).poll();
		}
		return adapter.getView(position, convertView, this);
	}

	private void addAndMeasureChild(View child, int viewIndex) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, viewIndex, params, true);
		measureItem(child, getHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
	}

	private void measureItem(View child, int height, int heightMode) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		int widthSpec;
		if (params != null && params.width > 0) {
			widthSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
		} else {
			widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(height, 0), heightMode), 0,
				params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
		child.measure(widthSpec, heightSpec);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
			// Wrap content: as high as the first item.
			View child = obtainView(0);
			if (child.getLayoutParams() == null) {
				child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			int available = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
			measureItem(child, available, heightMode == MeasureSpec.AT_MOST ? MeasureSpec.AT_MOST
					: MeasureSpec.UNSPECIFIED);
			int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
			recycle(0, child);
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			// The list is rebuilt from the new data at the same scroll position (clamped below).
			int keepX = nextX;
			resetList();
			nextX = keepX;
			dataChanged = false;
		}
		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		if (nextX < 0) {
			nextX = 0;
			scroller.forceFinished(true);
		} else if (nextX > maxX) {
			nextX = maxX;
			scroller.forceFinished(true);
		}

		int width = getWidth();
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		displayOffset += currentX - nextX;

		// Fill to the right.
		int rightEdge = paddingLeft + displayOffset;
		for (int i = 0; i < getChildCount(); i++) {
			rightEdge += getChildAt(i).getMeasuredWidth();
		}
		int count = adapter.getCount();
		while (rightEdge < width - paddingRight && rightViewIndex + 1 < count) {
			View child = obtainView(rightViewIndex + 1);
			addAndMeasureChild(child, -1);
			rightViewIndex++;
			rightEdge += child.getMeasuredWidth();
		}
		if (rightViewIndex == count - 1) {
			maxX = Math.max(0, nextX + rightEdge - width + paddingRight);
			if (nextX > maxX) {
				int over = nextX - maxX;
				displayOffset += over;
				rightEdge += over;
				nextX = maxX;
				scroller.forceFinished(true);
			}
		}

		// Drop the items gone past the left edge.
		while (getChildCount() > 0) {
			View child = getChildAt(0);
			if (displayOffset + child.getMeasuredWidth() > 0) {
				break;
			}
			displayOffset += child.getMeasuredWidth();
			recycle(leftViewIndex, child);
			removeViewInLayout(child);
			leftViewIndex++;
		}
		if (getChildCount() == 0) {
			// Everything scrolled out: the next item to show follows the last one removed.
			rightViewIndex = leftViewIndex - 1;
		}

		// Fill to the left.
		while (displayOffset > 0 && leftViewIndex > 0) {
			View child = obtainView(leftViewIndex - 1);
			addAndMeasureChild(child, 0);
			leftViewIndex--;
			displayOffset -= child.getMeasuredWidth();
		}

		// Drop the items gone past the right edge.
		while (getChildCount() > 0) {
			View child = getChildAt(getChildCount() - 1);
			int childLeft = rightEdge - child.getMeasuredWidth();
			if (childLeft < width - paddingRight) {
				break;
			}
			rightEdge = childLeft;
			recycle(rightViewIndex, child);
			removeViewInLayout(child);
			rightViewIndex--;
		}

		int childLeft = paddingLeft + displayOffset;
		int childTop = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			child.layout(childLeft, childTop, childLeft + childWidth, childTop + child.getMeasuredHeight());
			childLeft += childWidth;
		}
		currentX = nextX;

		if (!scroller.isFinished()) {
			postOnAnimation(layoutRunnable);
		}
	}

	private int getChildIndexAt(int x, int y) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees every event once, whether a child or the list itself takes it.
		gestureDetector.onTouchEvent(ev);
		boolean handled = super.dispatchTouchEvent(ev);
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			scrolling = false;
		}
		return handled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return scrolling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
