package com.ralvavex.slidtoolv2.recommend;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavex.slidtoolv2.common.AdConfig;
import com.ralvavex.slidtoolv2.common.IconLoader;
import com.ralvavex.slidtoolv2.reflect.AiconBean;

/**
 * Shows the next three recommended apps in the three tiles (icon, name, "hot" when the item has a
 * red point), each tile's tag its app, and moves on by three, back to the first after the last.
 * With no app the recommendations hide.
 */
final class ImagesTask implements Runnable {

	final AgridAdLayout layout;

	ImagesTask(AgridAdLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		if (layout.items.isEmpty()) {
			layout.setVisibility(View.GONE);
			return;
		}
		if (layout.position >= layout.items.size()) {
			layout.position = 0;
		}
		RelativeLayout[] tiles = { layout.firstItem, layout.secondItem, layout.thirdItem };
		for (int i = 0; i < tiles.length; i++) {
			int index = layout.position + i;
			if (index >= layout.items.size()) {
				tiles[i].setTag(null);
				tiles[i].setVisibility(View.INVISIBLE);
				continue;
			}
			AiconBean bean = (AiconBean) layout.items.get(index);
			tiles[i].setTag(bean);
			tiles[i].setVisibility(View.VISIBLE);
			IconLoader.instance.displayImage(bean.getIcon(), (ImageView) tiles[i].findViewById(2425), IconLoader.defaultIcon);
			((TextView) tiles[i].findViewById(2441)).setText(bean.getName());
			String redPoint = bean.getRedPoint();
			tiles[i].findViewById(2457).setVisibility(
					!TextUtils.isEmpty(redPoint) && !"0".equals(redPoint) ? View.VISIBLE : View.GONE);
		}
		layout.position += tiles.length;
		layout.setVisibility(View.VISIBLE);
		AdConfig.lastShownTime = System.currentTimeMillis();
	}
}
