/*
 * Handles a tap on a designer item's like button. It toggles the like in the adapter's
 * DesignerStore for the subject tagged on the layout, updates the button's selection and count,
 * and reports the tap to Analytics.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;

import com.evmeria.lock.model.Subject;
import com.evmeria.lock.ui.view.DesignDiggButton;
import com.evmeria.lock.ui.view.DesignerItemLayout;
import com.evmeria.lock.util.Analytics;

class DesignerDiggClickListener implements View.OnClickListener {
	final DesignerAdapter		adapter;
	final DesignerItemLayout		layout;

	DesignerDiggClickListener(DesignerAdapter designerAdapter, DesignerItemLayout designerItemLayout) {
		super();
		adapter		= designerAdapter;
		layout		= designerItemLayout;
	}

	private void trackDiggClick(Subject subject) {
		Analytics.onEvent(adapter.context, "锁屏商店", "Club", "设计师专题点赞", subject.name);
    	Analytics.trackEvent(adapter.context, "锁屏商店", "设计师专题点赞", subject.name, (Long)null);
	}

	@Override
	public void onClick(View view) {
		DesignDiggButton digg = (DesignDiggButton)view;
		Subject subject = (Subject)layout.getTag();
		
		int diggStatus = adapter.counter.getDiggStatus(subject.id + "");
		// Statuses 1 and 4 add a like and 2 and 3 remove one; the count shown is read back from
		// the store after the change. Any other status changes nothing, but the tap is still
		// tracked.
		if(diggStatus == 4 || diggStatus == 1){
			adapter.counter.digg(subject.id + "");
			digg.setSelected(true);
			digg.setDiggNumText("" + adapter.counter.getDiggCount(subject.id + ""));
		}else if(diggStatus == 2 || diggStatus == 3){
			adapter.counter.undigg(subject.id + "");
			digg.setSelected(false);
			digg.setDiggNumText("" + adapter.counter.getDiggCount(subject.id + ""));
		}
		trackDiggClick(subject);
	}
}
