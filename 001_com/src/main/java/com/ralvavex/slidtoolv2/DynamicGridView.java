package com.ralvavex.slidtoolv2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nhaarman.listviewanimations.widget.DynamicListView;

/**
 * A grid whose cells are moved as DynamicListView's rows are: a long press picks a cell up (its
 * picture goes to the hover-cell listener) and letting go over another cell swaps the two in the
 * adapter. Cells are long-clickable only when setLongClickable(true) (edit mode).
 */
public class DynamicGridView extends GridView implements AdapterView.OnItemLongClickListener {

	private OnHoverCellListener hoverCellListener;
	private int pickedPosition = INVALID_POSITION;

	public DynamicGridView(Context context) {
		super(context);
		setOnItemLongClickListener(this);
		setLongClickable(false);
	}

	public void setOnHoverCellListener(OnHoverCellListener listener) {
		hoverCellListener = listener;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View cell, int position, long id) {
		pickedPosition = position;
		if (hoverCellListener != null && cell.getWidth() > 0 && cell.getHeight() > 0) {
			Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
			cell.draw(new Canvas(bitmap));
			BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
			drawable.setBounds(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom());
			hoverCellListener.onHoverCellCreated(drawable);
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (pickedPosition != INVALID_POSITION && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			int target = pointToPosition((int) event.getX(), (int) event.getY());
			if (action == MotionEvent.ACTION_UP && target != INVALID_POSITION && target != pickedPosition
					&& getAdapter() instanceof DynamicListView.Swappable) {
				((DynamicListView.Swappable) getAdapter()).swapItems(pickedPosition, target);
			}
			pickedPosition = INVALID_POSITION;
		}
		return super.onTouchEvent(event);
	}
}
