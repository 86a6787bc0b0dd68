package com.evmeria.lock.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;

import com.evmeria.lock.ui.adapter.AppGridAdapter;

import java.util.ArrayList;

/**
 * The quick entry: a panel over the screen with a grid of the launcher apps. Tapping an app
 * starts it and closes the panel (AppGridAdapter's click listener calls dismiss).
 */
public class LockManager {
	private static LockManager instance = null;

	private final Context context;
	private Dialog quickEntry = null;

	private LockManager(Context context) {
		this.context = context;
	}

	public static synchronized LockManager getInstance(Context context) {
		if (instance == null) {
			instance = new LockManager(context);
		}
		return instance;
	}

	public void showQuickEntry() {
		dismiss();
		ArrayList apps = AppUtils.getLauncherApps(context, 0, false);
		GridView grid = new GridView(context);
		grid.setNumColumns(4);
		int padding = AppUtils.dpToPx(8);
		grid.setPadding(padding, padding, padding, padding);
		grid.setVerticalSpacing(padding);
		grid.setAdapter(new AppGridAdapter(context, apps));
		Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0xcc, 0, 0, 0)));
		dialog.setContentView(grid);
		dialog.setCanceledOnTouchOutside(true);
		quickEntry = dialog;
		dialog.show();
	}

	public void dismiss() {
		if (quickEntry != null) {
			try {
				quickEntry.dismiss();
			} catch (Exception e) {
				Logger.logException(e);
			}
			quickEntry = null;
		}
	}
}
