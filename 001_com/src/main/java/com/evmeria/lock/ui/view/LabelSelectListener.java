package com.evmeria.lock.ui.view;

import com.evmeria.lock.model.LabelItem;

/**
 * 标签选中状态变化时回调
 */
public interface LabelSelectListener {

	public void onLabelSelected(LabelItem item, boolean selected);
}
