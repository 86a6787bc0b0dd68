/*
 * Shows tag items as a vertical, scrollable list of labels that can be toggled on and off. Each
 * LabelItem becomes a LabelView placed in a LabelRow inside one vertical container. Tapping a
 * label flips its picked state, restyles it, adjusts the panel-wide selectedCount and tells the
 * listener. getSelectedLabels and hasSelected read that shared state back.
 */
package com.evmeria.lock.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evmeria.lock.model.LabelItem;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Logger;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

/**
 * 标签页面
 *
 */
public class LabelPanelView extends ScrollView {
	/**
	 * Single child of the ScrollView; every row is added to it from top to bottom.
	 */
	private LinearLayout container;
	
	private ArrayList rows = new ArrayList();
	/**
	 * Every LabelView in the order it was added; getSelectedLabels scans this list, so its result
	 * keeps that order.
	 */
	private ArrayList labelViews = new ArrayList();
	
	/**
	 * All labels share the first params object, and all rows share the second.
	 */
	private LinearLayout.LayoutParams labelParams;
	private LinearLayout.LayoutParams rowParams;
	
	private LabelRow currentRow;
	LabelSelectListener selectListener;
	private int maxWidth;
	private int labelMarginH;
	private int labelMarginV;
	int labelPaddingH;
	int labelPaddingV;
	
	int normalBackground;
	int selectedBackground;
	int normalTextColor;
	int deselectedTextColor;
	int selectedTextColor;
	/**
	 * Shared by every LabelView: raised when one is set selected and lowered when one is set
	 * unselected.
	 */
	int selectedCount = 0;

	public LabelPanelView(Context context) {
		super(context);
		initViews(context);
	}

	public LabelPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	@SuppressLint("NewApi")
	public LabelPanelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	private void initViews(Context context){
		labelMarginH = AppUtils.dpToPx(8);
		labelMarginV = AppUtils.dpToPx(3);
		
		labelPaddingH = AppUtils.dpToPx(16);
		labelPaddingV = AppUtils.dpToPx(8);
		
		// Labels fill the row width with 8dp side margins, and rows get 3dp above and below.
		labelParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		labelParams.setMargins(labelMarginH, 0, labelMarginH, 0);
		rowParams.setMargins(0, labelMarginV, 0, labelMarginV);
		
		Resources r = context.getResources();
		normalTextColor = r.getColor(R.color.tag_page_tag_text_normal);
		selectedTextColor = r.getColor(R.color.tag_page_tag_text_selected);
		normalBackground = R.drawable.feedback_tag_item_bg_normal;
		selectedBackground = R.drawable.feedback_tag_item_bg_selected;
		deselectedTextColor = r.getColor(R.color.tag_page_tag_text_normal);
		
		container = new LinearLayout(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		container.setLayoutParams(params);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.CENTER_HORIZONTAL);
		this.addView(container);
	}
	
	/**
	 * 获取选择的标签
	 */
	public ArrayList getSelectedLabels(){
		// Collects the items of picked labels and skips null entries.
		ArrayList result = new ArrayList();
		
		int len = this.labelViews.size();
		for(int i = 0; i < len; i++){
			LabelView temp = (LabelView)this.labelViews.get(i);
			if(temp != null){
				if(temp.isPicked()){
					result.add(temp.item);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * 添加标签
	 */
	public void addLabel(LabelItem label){
		
		// getWidth() is 0 before layout, so maxWidth stays unset until a later call or addLabels
		// supplies a width.
		if(this.maxWidth <= 0){
			this.maxWidth = getWidth();
		}
		

		if(this.currentRow == null){
			this.currentRow = new LabelRow(this, getContext());
			this.currentRow.setLayoutParams(this.rowParams);
			this.rows.add(currentRow);
			this.container.addView(this.currentRow);
		}
		
		LabelView labelView = new LabelView(getContext(), label);
		labelView.setLayoutParams(this.labelParams);
		this.labelViews.add(labelView);
		
		// A row that already holds a view is replaced by a fresh one, so every label ends up alone
		// in its row: the first label goes into the row made above, and each later one into a new
		// row.
		if(this.currentRow.getChildCount() > 0){
			this.currentRow = new LabelRow(this, getContext());
			this.currentRow.setLayoutParams(this.rowParams);
			this.container.addView(this.currentRow);
			this.rows.add(this.currentRow);
		}
	
		this.currentRow.addView(labelView);
	
		
	}
	
	/**
	 * 添加标签列表
	 */
	public void addLabels(ArrayList labelContainer, int width){
		// A null list adds nothing, and width is used only if maxWidth is still unset.
		if(labelContainer != null){
			
			Logger.log("maxWidth:" + width);
			if(this.maxWidth <= 0){
				this.maxWidth = width;
			}
			int len = labelContainer.size();
			for(int i = 0; i < len; i++){
				LabelItem aLabel = (LabelItem)labelContainer.get(i);
				addLabel(aLabel);
			}
		}
	}
	
	/**
	 * 是否有选择
	 */
	public boolean hasSelected(){
		return (this.selectedCount > 0);
	}
	
	/**
	 * An inner class, so each label reads the panel's padding, colours and backgrounds, updates
	 * its selectedCount and notifies its listener.
	 */
	public class LabelView extends FrameLayout implements View.OnClickListener{
		public LabelItem item;
		public int labelWidth;
		private boolean selected =false;
		public TextView textView;
		
		public ImageView indicator;
		
				
		public LabelView(Context context, LabelItem label) {
			super(context);
			this.item = label;
			initViews();
			setOnClickListener(this);
		}

		private void initViews(){
			
			this.setPadding(labelPaddingH, labelPaddingV, labelPaddingH, labelPaddingV);
			this.setBackgroundResource(normalBackground);
			
			textView = new TextView(getContext());
			textView.setTextColor(normalTextColor);
			textView.setText(this.item.text);
			textView.setGravity(Gravity.CENTER);
			
			this.labelWidth = 0;
			// Label width is the text width plus both horizontal paddings. For example, text
			// measuring 120px with 16dp padding at 2x density (32px) gives 184.
			this.labelWidth += this.textView.getPaint().measureText(this.item.text);
			this.labelWidth += labelPaddingH*2;
			
			indicator = new ImageView(getContext());
			indicator.setImageResource(R.drawable.feedback_dialog_tag_item_selected_indicator);
			
			int width = getResources().getDimensionPixelSize(R.dimen.feedback_tag_item_selected_indicator_width);
			int height = getResources().getDimensionPixelSize(R.dimen.feedback_tag_item_selected_indicator_height);
			indicator.setMaxWidth(width);
			FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(width, height);
			// Sits at the right edge, vertically centred over the text, and stays hidden until the
			// label is selected.
			indicatorParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;		
			indicator.setLayoutParams(indicatorParams);
			indicator.setVisibility(View.GONE);
			
			this.addView(textView);
			this.addView(indicator);
		}

		public boolean isPicked(){
			return selected;
		}
		
		@Override
		public void onClick(View v) {
			this.setSelected(!this.selected);
		}

		/**
		 * Keeps the selection in this class's own flag without calling the base method, and
		 * restyles the label. It updates selectedCount before notifying the listener, so
		 * hasSelected already reflects the change inside the callback.
		 */
		@Override
		public void setSelected(boolean s){
			this.selected = s;
			if(this.selected){
				this.setBackgroundResource(selectedBackground);
				selectedCount++;
				this.textView.setTextColor(selectedTextColor);
				this.indicator.setVisibility(View.VISIBLE);
			}else{
				this.setBackgroundResource(normalBackground);
				this.textView.setTextColor(deselectedTextColor);
				selectedCount--;
				this.indicator.setVisibility(View.GONE);
			}
			
			if(selectListener != null){
				selectListener.onLabelSelected(item, this.selected);
			}
		}
	}
	
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 设置监听器
	 */
	public void setOnLabelSelectListener(LabelSelectListener l){
		this.selectListener = l;
	}
}
