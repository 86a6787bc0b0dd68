package com.ralvavex.slidtoolv2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.evmeria.lock.ui.Screens;

import com.nineoldandroids.animation.ValueAnimator;
import com.ralvavex.slidtoolv2.common.AdConfig;
import com.ralvavex.slidtoolv2.folder.FolderLayout;
import com.ralvavex.slidtoolv2.notice.NoticeView;
import com.ralvavex.slidtoolv2.rightslid.RightSlidLayout;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: builds the slide tool overlay as a host does, in a fresh state for each test. */
public final class Overlay {

	/** Calls SlidToolMainView.init and adds the overlay to a host activity's window. */
	public static SlidToolMainView start() throws Exception {
		reset();
		SlidToolMainView.init(RuntimeEnvironment.getApplication());
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		host.setContentView(SlidToolMainView.getInstance());
		return SlidToolMainView.getInstance();
	}

	/** Lets the looper and the background threads run until a condition holds (at most 20 s). */
	public static void until(String what, BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Screens.settle(100);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("not reached: " + what);
		}
	}

	/** start(), the panel shown, and the server's config and icons loaded into the tool window. */
	public static SlidToolMainView startLoaded() throws Exception {
		final SlidToolMainView overlay = start();
		overlay.showPanel();
		until("the tool window loaded", () -> overlay.slidToolView.initialized && overlay.slidToolView.folderItems.size() > 1
				&& overlay.slidToolView.adLayout.getVisibility() == View.VISIBLE && !overlay.slidToolView.loading);
		return overlay;
	}

	/** Opens the tool window from the panel and waits until it and its image ad are shown. */
	public static void openWindow(SlidToolMainView overlay) throws Exception {
		overlay.showSlid();
		until("the tool window and its image ad shown", () -> overlay.slidContainer.isShown()
				&& overlay.slidToolView.recommendDialog.isShown());
	}

	/** Installs an app with a launcher activity (package + ".Main") under a label. */
	public static void installApp(String packageName, String label) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(pm).installPackage(info);
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		shadowOf(pm).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(pm).addIntentFilterForActivity(main, filter);
		shadowOf(pm).setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
	}

	/** Forgets the overlay of a former test: its singletons and its event subscriptions. */
	static void reset() throws Exception {
		SlidToolMainView old = SlidToolMainView.getInstance();
		if (old != null) {
			EventBus.getDefault().unregister(old);
			EventBus.getDefault().unregister(old.slidToolView);
		}
		clear(SlidToolMainView.class, "instance");
		clear(NoticeView.class, "sInstance");
		clear(FolderLayout.class, "instance");
		clear(RightSlidLayout.class, "instance");
		NoticeView.sNotificationListening = false;
		NoticeView.pendingPackage = null;
		AppUtils.lockPackageName = null;
		AdConfig.enabled = true;
		AdConfig.lastShowTime = 0;
		AdConfig.lastShownTime = 0;
		// Animations a former test left running would wait for a frame that Robolectric dropped.
		ValueAnimator.clearAllAnimations();
	}

	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}
}
