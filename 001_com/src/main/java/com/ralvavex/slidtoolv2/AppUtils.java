package com.ralvavex.slidtoolv2;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;

import com.ralvavex.slidtoolv2.reflect.AmessageBean;

import net.tsz.afinal.FinalDb;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The slide tool's environment: the application context given to SlidToolMainView.init, the
 * screen size, the shared background executor, the formats of the ads' time rules and the stored
 * messages (afinal's FinalDb).
 */
public class AppUtils {

	private static Context appContext;
	/** The package of the lock screen the host shows; server items name it in lock_package_name. */
	public static String lockPackageName;
	public static final ExecutorService executor = Executors.newCachedThreadPool();
	/** A date range of time_quantum: "2015-01-01_2015-12-31". */
	public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	/** A time-of-day range of time_quantum, compared as text: "08:00_22:30". */
	public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	public static Context getContext() {
		return appContext;
	}

	public static DisplayMetrics getDisplayMetrics() {
		return appContext == null ? Resources.getSystem().getDisplayMetrics()
				: appContext.getResources().getDisplayMetrics();
	}

	public static int getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return getDisplayMetrics().heightPixels;
	}

	/** The size the panels scale with: the screen width. */
	public static int getScreenSize() {
		return getScreenWidth();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void setViewVisibility(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	public static boolean isListEmpty(List list) {
		return list == null || list.isEmpty();
	}

	/** The stored messages, in the order they were saved; empty before init. */
	public static List getMessages() {
		return appContext == null ? new ArrayList() : FinalDb.create(appContext).findAll(AmessageBean.class);
	}

	/** Stores a message, or its new state when one with its id is stored already. */
	public static void saveMessage(AmessageBean message) {
		FinalDb db = FinalDb.create(appContext);
		if (db.findById(message.getId(), AmessageBean.class) == null) {
			db.save(message);
		} else {
			db.update(message);
		}
	}
}
