package com.evmeria.lock.bottomtool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.evmeria.lock.model.AppItem;
import com.evmeria.lock.util.AppUtils;

/**
 * A tap on a pushed app opens it, or its market page when it is not installed.
 */
class PushItemClickListener implements com.ralvavex.slidtoollib.view.PushItemClickListener {

	final SliderToolView view;

	PushItemClickListener(SliderToolView view) {
		this.view = view;
	}

	@Override
	public void onPushItemClick(int position) {
		open(view.context, (AppItem) view.pushItems.get(position));
	}

	/** Starts the item's activity, else its app, else its market page. */
	static void open(Context context, AppItem item) {
		Intent intent = item.className != null ? new Intent().setClassName(item.packageName, item.className)
				: context.getPackageManager().getLaunchIntentForPackage(item.packageName);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		AppUtils.openUrl(context, AppUtils.buildMarketUrl(item.packageName));
	}

	/** The item's own title, else its app's label, else its package. */
	static String title(Context context, AppItem item) {
		if (item.title != null) {
			return item.title;
		}
		PackageManager pm = context.getPackageManager();
		try {
			return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(item.packageName, 0)));
		} catch (Exception e) {
			return item.packageName;
		}
	}

	/** The item's bundled icon, else its app's icon, else null. */
	static Drawable icon(Context context, AppItem item) {
		try {
			return item.iconRes != 0 ? context.getResources().getDrawable(item.iconRes)
					: context.getPackageManager().getApplicationIcon(item.packageName);
		} catch (Exception e) {
			return null;
		}
	}
}
