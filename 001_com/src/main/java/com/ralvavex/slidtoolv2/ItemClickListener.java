package com.ralvavex.slidtoolv2;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import com.ralvavex.slidtoolv2.folder.FolderData;
import com.ralvavex.slidtoolv2.notice.IntentEvent;
import com.ralvavex.slidtoolv2.reflect.AiconBean;

import de.greenrobot.event.EventBus;

/** A tapped cell opens its item: an installed app is launched, a server item jumps to its target. */
public class ItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

	final SlidToolViewV2 toolView;

	ItemClickListener(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onClick(view);
	}

	@Override
	public void onClick(View view) {
		Object item = view.getTag();
		if (item instanceof FolderData) {
			item = ((FolderData) item).getResolveInfo();
		}
		if (item instanceof ResolveInfo) {
			ResolveInfo app = (ResolveInfo) item;
			Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClassName(app.activityInfo.packageName, app.activityInfo.name);
			EventBus.getDefault().post(new IntentEvent(intent));
		} else if (item instanceof AiconBean) {
			SlidToolMainView.getInstance().postEvent(item);
		}
	}
}
