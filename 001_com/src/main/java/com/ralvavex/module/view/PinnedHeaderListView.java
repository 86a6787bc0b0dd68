package com.ralvavex.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list of a SectionedBaseAdapter's sections that keeps the header of the section at its top
 * pinned there; the next section's header pushes it up as it arrives.
 */
public class PinnedHeaderListView extends ListView {

	private SectionedBaseAdapter sections;
	private View pinned;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		sections = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
		pinned = null;
		super.setAdapter(adapter);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int first = getFirstVisiblePosition() - getHeaderViewsCount();
		if (sections == null || getChildCount() == 0 || first < 0 || first >= sections.getCount()) {
			return;
		}
		pinned = sections.getSectionHeaderView(sections.locate(first)[0], pinned, this);
		pinned.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pinned.layout(0, 0, getWidth(), pinned.getMeasuredHeight());
		int offset = 0;
		if (first + 1 < sections.getCount() && sections.locate(first + 1)[1] < 0 && getChildCount() > 1) {
			offset = Math.min(0, getChildAt(1).getTop() - pinned.getMeasuredHeight());
		}
		canvas.save();
		canvas.translate(0, offset);
		pinned.draw(canvas);
		canvas.restore();
	}
}
