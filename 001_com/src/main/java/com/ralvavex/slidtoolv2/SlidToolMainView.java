/*
 * Builds and drives a full-screen overlay that switches between a small edge panel, a slide-out
 * tool view and a right-hand drawer with a notice area. init creates one shared instance on the
 * application context, schedules a repeating update alarm, registers a broadcast receiver and the
 * EventBus, and assembles the views. showPanel, showSlid, restoreSlid and hidePanel then move the
 * overlay between states by toggling visibility and playing animations. The "slid_global_config"
 * preferences hold the drop-zone flag, the notification-access flags, a hide counter and a
 * first-drawer flag. The setters pass their values on to the slid view, the notice view or the
 * drawer.
 */
package com.ralvavex.slidtoolv2;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavex.R;
import com.ralvavex.slidtoolv2.common.AdConfig;
import com.ralvavex.slidtoolv2.common.IconLoader;
import com.ralvavex.slidtoolv2.core.CloseSlidEvent;
import com.ralvavex.slidtoolv2.core.ServerUpdater;
import com.ralvavex.slidtoolv2.event.BackEvent;
import com.ralvavex.slidtoolv2.notice.IntentEvent;
import com.ralvavex.slidtoolv2.notice.NoticeRefresher;
import com.ralvavex.slidtoolv2.notice.NoticeView;
import com.ralvavex.slidtoolv2.notice.NotificationAccess;
import com.ralvavex.slidtoolv2.recommend.RecommendEvent;
import com.ralvavex.slidtoolv2.reflect.ExpandView;
import com.ralvavex.slidtoolv2.rightslid.RightSlidLayout;

import de.greenrobot.event.EventBus;

public class SlidToolMainView extends RelativeLayout {
	/**
	 * Set once by init and never cleared here; it is null until init runs, which is why
	 * setLockPackageName checks getInstance first.
	 */
	private static SlidToolMainView instance = null;
	/**
	 * Counts drop-zone hides; initReceiver loads it from key_lights_times, onDropzoneChanged
	 * raises it, and it is written back only when it reaches six.
	 */
	public static int lightsTimes = 0;
	public static boolean dropzoneEnabled = true;
	/**
	 * Created when the class loads, so it is bound to the looper of the thread that first touches
	 * the class.
	 */
	public static final Handler mainHandler = new Handler();
	public RelativeLayout expandContainer;
	public ExpandView expandView = null;
	public RelativeLayout noticeContainer;
	public DrawerLayout drawerLayout = null;
	public RelativeLayout panelLayout;
	public FrameLayout slidContainer;
	public SlidToolViewV2 slidToolView;
	Animation panelHideAnim;
	SlidPanelView panelView;
	private Animation enterAnim;
	private Animation panelShowAnim;
	private TextView badgeText;
	private final int modeNine = 9;

	public static SlidToolMainView getInstance() {
		return instance;
	}

	/**
	 * Only the first call does anything; later calls return at once, even with a different
	 * context. The view is built on the application context, while initViews gets the caller's
	 * context for animations and child views. ServerUpdater is set up only after the views exist.
	 */
	public static void init(Context context) {
		if (instance == null) {
			scheduleUpdateAlarm(context);
			AppUtils.init(context.getApplicationContext());
			IconLoader.init(context);
			instance = new SlidToolMainView(context.getApplicationContext());
			instance.initViews(context);
			ServerUpdater.init(context);
		}
	}

	/**
	 * Commits synchronously before broadcasting, so LockBroadcastReceiver, which reads the flag
	 * back through isDropzoneVisible, sees the new value. Always returns true.
	 */
	public static boolean setDropzoneVisible(Context context, boolean z) {
		context.getSharedPreferences("slid_global_config", AdConfig.sharedPrefsMode).edit()
				.putBoolean("key_dropzone_visible", z).commit();
		context.sendBroadcast(new Intent("CHANGE_DROPZONE_EVENT"));
		return true;
	}

	public static boolean isDropzoneVisible(Context context) {
		return context.getSharedPreferences("slid_global_config",
				AdConfig.sharedPrefsMode).getBoolean("key_dropzone_visible", false);
	}

	/**
	 * Syncs the stored grant with the live one. When they differ, both notification_access and
	 * notification_access_lock take the live value, and that value is returned; when they agree,
	 * the lock flag is returned. Example: stored false but now granted gives two writes of true,
	 * clears the pending notice package and returns true; stored true and still granted returns
	 * whatever lock flag ensureNotificationAccess last wrote.
	 */
	public static boolean checkNotificationAccess(Context context) {
		boolean result;
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"slid_global_config", AdConfig.sharedPrefsMode);
		boolean hasAccess = NotificationAccess.isGranted(context);
		boolean isNoticeAccess = sharedPreferences.getBoolean(
				"notification_access", false);
		boolean isLocked = sharedPreferences.getBoolean("notification_access_lock",
				false);
		if (isNoticeAccess != hasAccess) {
			sharedPreferences.edit()
					.putBoolean("notification_access", hasAccess).commit();
			sharedPreferences.edit()
					.putBoolean("notification_access_lock", hasAccess).commit();
			if (hasAccess) {
				NoticeView.pendingPackage = null;
			}
			result = hasAccess;
		} else {
			result = isLocked;
		}
		return result;
	}

	/**
	 * Returns true and writes the lock flag true when either the check or the live grant passes.
	 * Otherwise it opens the notice activity and returns false, even if that launch throws.
	 */
	public static boolean ensureNotificationAccess(Context context) {
		boolean result = true;
		boolean lockValue = false;
		// Runs before the live grant is read below, and may rewrite both flags along the way.
		boolean checkNotificationAccess = checkNotificationAccess(context);
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"slid_global_config", AdConfig.sharedPrefsMode);
		boolean isNotificiationAccess = NotificationAccess
				.isGranted(context);
		// In both of the next two branches the inner test repeats the outer condition, so
		// lockValue becomes true and true is written.
		if (checkNotificationAccess) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			String key = "notification_access_lock";
			if (checkNotificationAccess) {
				lockValue = true;
			}
			editor.putBoolean(key, lockValue).commit();
		} else if (isNotificiationAccess) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			String key = "notification_access_lock";
			if (!checkNotificationAccess) {
				lockValue = true;
			}
			editor.putBoolean(key, lockValue).commit();
		} else {
			try {
				Intent intent = new Intent(
						"com.ralvavex.slidtoolv2.notice.NoticeActivity");
				// FLAG_ACTIVITY_NEW_TASK is required because the context may not be an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				result = lockValue;
			} catch (Exception e) {
				e.printStackTrace();
				result = lockValue;
			}
		}
		return result;
	}

	/**
	 * Registers the receiver and the EventBus first, then builds the views in stages. The first
	 * stage's try swallows a missing resource, which can leave panelLayout or slidContainer null;
	 * the drawer stage below is skipped in that case.
	 */
	private void initViews(Context context) {
		initReceiver();
		// From here on, EventBus delivers the onEventMainThread methods below on the main thread.
		EventBus.getDefault().register(this);
		setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		try {
			NoticeView.init(context);
			this.enterAnim = AnimationUtils.loadAnimation(
					context, R.anim.slid_enter);
			this.enterAnim.setAnimationListener(new EnterAnimationListener(this,
					context));
			this.slidContainer = new FrameLayout(context);
			this.slidToolView = new SlidToolViewV2(context);
			this.slidContainer.addView(this.slidToolView,
					new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			this.panelLayout = new RelativeLayout(context);
			panelLayout.setId(18224);
			// Padding is a share of the screen width: at 1080 px wide, 0.05 gives 54 px on the
			// right and 27 px at top and bottom.
			this.panelLayout.setPadding(0, (int) ((AppUtils.getScreenWidth() * paddingRatio) / 2.0f),
					(int) (AppUtils.getScreenWidth() * paddingRatio),
					(int) ((AppUtils.getScreenWidth() * paddingRatio) / 2.0f));
			this.badgeText = new TextView(getContext());
			// The badge sits above the panel layout (the id set above).
			this.badgeText.setId(13705);
			this.badgeText.setBackgroundResource(R.drawable.slid_tool_red);
			this.badgeText.setGravity(Gravity.CENTER);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ABOVE, 18224);
			this.badgeText.setLayoutParams(layoutParams);
			this.badgeText.setTextColor(-1);
			this.badgeText.setTextSize(8.0f);
			this.badgeText.getPaint().setFakeBoldText(true);
			this.panelView = new SlidPanelView(context);
			this.panelView.setImageResource(R.drawable.slid_tool_panel_out);
			// The panel size also follows the screen width: 1080 × 0.05 = 54 px wide and 1080 ×
			// 0.15 = 162 px high.
			this.panelView.setLayoutParams(new LayoutParams(
					(int) (AppUtils.getScreenWidth() * panelWidthRatio),
					(int) (AppUtils.getScreenWidth() * panelHeightRatio)));
			this.badgeText.setVisibility(View.INVISIBLE);
			this.panelLayout.addView(this.panelView);
		} catch (Resources.NotFoundException e) {
		}
		// The expand container is built only while key_first_drawer is still true, which is the
		// default. onDropzoneChanged sets it false at the sixth hide, so later starts skip this
		// block and expandContainer stays null.
		if (getContext().getSharedPreferences("slid_global_config",
				AdConfig.sharedPrefsMode).getBoolean("key_first_drawer", true)) {
			try {
				expandContainer = new RelativeLayout(getContext());
				// Height is 25 dp in pixels: at density 2.0 that is 50 px.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0F, AppUtils.getDisplayMetrics()));
				expandView = new ExpandView(getContext());
				this.expandView.setLayoutParams(layoutParams);
				this.expandView.setClickable(false);
				this.expandView.setFocusable(false);
				this.expandContainer.addView(this.expandView);
				RelativeLayout.LayoutParams expandContainerParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				// The container is aligned to the parent's right edge and centred vertically.
				expandContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				expandContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);
				this.expandContainer.setLayoutParams(expandContainerParams);
				this.expandContainer.setPadding(3, 3, 10, 3);
				this.expandContainer.setVisibility(View.GONE);
				addView(this.expandContainer);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		// Children are added in z-order: the drawer at the bottom, then the panel, the badge, the
		// centred notice view, and the full-screen slid container on top. The slid container
		// therefore gets touches first whenever it is shown.
		if (panelLayout != null && slidContainer != null) {
			// Must come before the RightSlidLayout.getInstance calls below.
			RightSlidLayout.init(getContext());
			this.drawerLayout = new DrawerLayout(getContext());
			DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			addView(this.drawerLayout,
					new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			panelParams.addRule(RelativeLayout.CENTER_VERTICAL);
			addView(panelLayout, panelParams);
			addView(badgeText);
			// The notice drop zone is the drawer's content view; it reuses the MATCH_PARENT drawer
			// params made above.
			this.noticeContainer = NoticeView.getInstance()
					.getDropZone();
			this.noticeContainer.setLayoutParams(layoutParams);
			this.drawerLayout.addView(this.noticeContainer);
			// The right drawer is 70% of the screen width, so 1080 px gives 756 px; RIGHT gravity
			// makes it the drawer that DrawerLayout slides in.
			DrawerLayout.LayoutParams rightSlidParams = new DrawerLayout.LayoutParams(
					(int) (AppUtils.getScreenWidth() * drawerWidthRatio), LayoutParams.MATCH_PARENT);
			rightSlidParams.gravity = Gravity.RIGHT;
			RightSlidLayout.getInstance().setLayoutParams(rightSlidParams);
			this.drawerLayout.addView(RightSlidLayout
					.getInstance());
			if (NoticeView.getInstance() != null) {
				try {
					RelativeLayout.LayoutParams noticeParams = new RelativeLayout.LayoutParams(
							(int) (AppUtils.getScreenWidth() * 0.8f),
							LayoutParams.WRAP_CONTENT);
					// The notice view is centred in the parent; its width is 80% of the screen width.
					noticeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					addView(NoticeView.getInstance(),
							noticeParams);
				} catch (Exception e3) {
				}
			}
			addView(this.slidContainer,
					new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		try {
			// Listeners are attached last because they need the views made above. gestureListener
			// is already set here, since field initializers run during construction.
			this.drawerLayout.setDrawerListener(new SlidDrawerListener(
					this));
			this.panelLayout.setOnTouchListener(new PanelTouchListener(
					this, new GestureDetector(context, this.gestureListener)));
			this.slidToolView.setOnTouchListener(new SlidTouchListener(
					this));
			this.panelShowAnim = AnimationUtils.loadAnimation(context, R.anim.panel_alpha1);
			this.panelShowAnim.setAnimationListener(new PanelShowAnimationListener(this));
			this.panelHideAnim = AnimationUtils.loadAnimation(
					context, R.anim.panel_alpha2);
		} catch (Resources.NotFoundException e4) {
			e4.printStackTrace();
		}
	}

	/**
	 * Restores the hide counter so it survives restarts, then listens for both actions on one
	 * receiver.
	 */
	private void initReceiver() {
		try {
			lightsTimes = getContext().getSharedPreferences(
					"slid_global_config", AdConfig.sharedPrefsMode).getInt(
					"key_lights_times", 0);
			IntentFilter intentFilter = new IntentFilter(
					"CHANGE_DROPZONE_EVENT");
			intentFilter.addAction("action_alarm_update");
			// From API 33 a receiver of the app's own broadcasts says it is not exported.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				getContext().registerReceiver(new LockBroadcastReceiver(this), intentFilter,
						Context.RECEIVER_NOT_EXPORTED);
			} else {
				getContext().registerReceiver(new LockBroadcastReceiver(this),
						intentFilter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void scheduleUpdateAlarm(Context context) {
		try {
			// RTC_WAKEUP wakes the device for each firing, and the first firing comes one interval
			// after scheduling, not at once. FLAG_CANCEL_CURRENT cancels any earlier PendingIntent
			// for the same action before a new one is made.
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// 更新配置的提醒，每5分钟
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("action_alarm_update"), PendingIntent.FLAG_CANCEL_CURRENT
					| PendingIntent.FLAG_IMMUTABLE);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 300000L, 300000L, pendingIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns from the open slid view to the panel. It acts only when the panel is not shown: it
	 * refreshes the slid items, plays slid_exit and shows the panel at once, leaving the rest to
	 * ExitAnimationListener.
	 */
	final void restoreSlid() {
		new NoticeRefresher().refresh();
		NoticeView.clearAnimations();
		if (slidContainer != null && !panelLayout.isShown()) {
			if (slidToolView != null && panelLayout != null) {
					Animation loadAnimation = AnimationUtils.loadAnimation(slidContainer.getContext(),
							R.anim.slid_exit);
					loadAnimation.setAnimationListener(new ExitAnimationListener(this));
					this.slidToolView.refreshItems();
					this.slidToolView.startAnimation(loadAnimation);
					this.panelLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * The drawer refresh runs only after init, because RightSlidLayout is set up inside initViews.
	 */
	public static void setLockPackageName(String lockPackage) {
		AppUtils.lockPackageName = lockPackage;
		if (getInstance() != null) {
			RightSlidLayout.getInstance().refresh();
		}
	}

	/**
	 * From API 18 opens the notification-listener settings screen; older releases get the
	 * accessibility settings instead. Launch failures are printed and ignored.
	 */
	public static void setNotificication(Context context) {
		Intent intent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			intent = new Intent(
					"android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
		} else {
			intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
		}
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first name in a comma-separated list that PackageManager knows, or null when
	 * none is installed or the input is null. Only the whole string is trimmed, so in " a, b" the
	 * second entry is looked up as " b", with its leading space. Empty entries are skipped, and a
	 * failed lookup for one name moves on to the next.
	 */
	protected String findInstalledPackage(String packageNames) {
		String result = null;
		try {
			String[] split = packageNames.trim().split(",");
			int length = split.length;
			PackageManager packageManager = getContext()
					.getPackageManager();
			for (int i = 0; i < length; i++) {
				String packageName = split[i];
				if (!TextUtils.isEmpty(packageName)) {
					try {
						if (packageManager.getPackageInfo(packageName, 0) != null) {
							result = packageName;
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return result;
	}

	public void refreshLockView(int i) {
		if (this.slidToolView != null) {
			this.slidToolView.scheduleRelayout();
		}
	}

	/**
	 * Hands the object to PostEventRunnable on mainHandler, so it is handled later on that
	 * handler's thread, not inside this call.
	 */
	public void postEvent(Object object) {
		mainHandler.post(new PostEventRunnable(this, object));
	}

	/**
	 * Shown is posted on mainHandler, hidden on this view's own queue. Each hide raises
	 * lightsTimes; at the third and sixth, if the expand container exists, one runnable runs at
	 * once and another 3 seconds later. At six, key_first_drawer becomes false and 9 is stored, so
	 * after a restart the count starts above 6 and neither step is scheduled again. Counts below
	 * six are not stored, so a restart before the sixth hide resumes from the last stored value.
	 */
	public void onDropzoneChanged(boolean z) {
		if (z) {
			mainHandler.post(new DropzoneShownRunnable(this, z));
		} else {
			post(new DropzoneHiddenRunnable(this, z));
				try {
					lightsTimes++;
					if (lightsTimes <= 6) {
						if (lightsTimes == 3) {
							if (expandContainer != null) {
								postDelayed(new ThirdTimeDelayedRunnable(this),
										3000L);
								// Posted after the delayed runnable, but runs first because it has
								// no delay.
								post(new ThirdTimeRunnable(this));
							}
						}
						if (lightsTimes == 6) {
							if (expandContainer != null) {
								postDelayed(new SixthTimeDelayedRunnable(this),
										3000L);
								post(new SixthTimeRunnable(this));
								SharedPreferences sharedPreferences = getContext().getSharedPreferences("slid_global_config", AdConfig.sharedPrefsMode);
								sharedPreferences.edit().putBoolean("key_first_drawer", false).commit();
								sharedPreferences.edit().putInt("key_lights_times", 9).commit();
							}
						}
					}
				} catch (Exception e2) {
					e2.printStackTrace();
				}
		}
	}

	/**
	 * Opens the slid view: it closes the right drawer, hides the panel, plays the enter animation
	 * and starts ShowSlidTask on AppUtils.executor. Needs init to have built the views first.
	 */
	public void showSlid() {
		this.drawerLayout.closeDrawer(Gravity.RIGHT);
		new NoticeRefresher(true).refresh();
		this.panelLayout.setVisibility(View.GONE);
		this.slidToolView.refreshItems();
		NoticeView.clearAnimations();
		this.slidContainer.setVisibility(View.VISIBLE);
		this.slidToolView.startAnimation(this.enterAnim);
		AppUtils.executor.execute(new ShowSlidTask(this));
	}

	/**
	 * Makes the whole overlay visible in panel state: notice listening is switched on, the slid
	 * container is hidden and the panel fades in with panel_alpha1. Notice errors are printed, so
	 * they do not stop the panel from showing.
	 */
	@SuppressLint("NewApi")
	public void showPanel() {
		NoticeView.sNotificationListening = true;
		try {
			new NoticeRefresher().refresh();
			NoticeView.getInstance().onPanelShow();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (slidToolView != null) {
			slidToolView.updateRedPoints();
			slidToolView.refreshItems();
		}
		setVisibility(View.VISIBLE);
		slidContainer.setVisibility(View.GONE);
		panelLayout.setVisibility(View.VISIBLE);
		panelView.startAnimation(this.panelShowAnim);
	}

	/**
	 * Hides the whole overlay and resets every part: notice listening goes off, notices are reset,
	 * the drawer closes, and then HidePanelTask runs on IconLoader.executor. The inner try keeps a
	 * failing onPanelHide from skipping the remaining steps.
	 */
	@SuppressLint("NewApi")
	public void hidePanel() {
		try {
			NoticeView.sNotificationListening = false;
			new NoticeRefresher().refresh();
			NoticeView.reset();
			setVisibility(View.GONE);
			try {
				NoticeView.getInstance().onPanelHide();
			} catch (Exception e) {
			}
			if (slidToolView != null) {
				slidToolView.refreshItems();
			}
			slidContainer.setVisibility(View.GONE);
			panelLayout.setVisibility(View.GONE);
			drawerLayout.closeDrawer(Gravity.RIGHT);
			RightSlidLayout.getInstance().refresh();
			IconLoader.executor.execute(new HidePanelTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		// BACK is passed straight to the slid view whatever has focus, then dispatched as usual.
		if (slidToolView != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			slidToolView.dispatchKeyEvent(keyEvent);
		}
		return super.dispatchKeyEvent(keyEvent);
	}

	/**
	 * While the slid container is shown, events go through the extra rules below; otherwise they
	 * are dispatched as usual.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		boolean dispatchTouchEvent = false;
		if (slidContainer == null || !slidContainer.isShown()) {
			dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
		} else if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
			// a second finger going down is swallowed while the slid view is shown
			dispatchTouchEvent = true;
		} else if (this.slidToolView == null) {
		} else {
			NoticeView.clearAnimations();
			dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
			if (!this.slidToolView.editButton.isSelected()
					&& motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
				motionEvent.getAction();
			}
		}
		// Stays false when the slid container is shown but slidToolView is null, so the event is
		// not consumed.
		return dispatchTouchEvent;
	}

	public void resetSlidView() {
		if (this.slidToolView != null) {
			this.slidToolView.reloadAsync();
		}
	}

	/**
	 * Close, restore and back events all lead to the same restoreSlid.
	 */
	public void onEventMainThread(CloseSlidEvent event) {
		restoreSlid();
	}

	public void onEventMainThread(RestoreSlidEvent event) {
		restoreSlid();
	}

	public void onEventMainThread(BackEvent event) {
		restoreSlid();
	}

	/** Opens what the overlay's items ask for (apps, notices, links) as a new task. */
	public void onEventMainThread(IntentEvent event) {
		try {
			// The copy constructor keeps the event's own intent free of the added flag.
			getContext().startActivity(new Intent(event.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Type 88 is the notice panel's request for notification access. */
	public void onEventMainThread(RecommendEvent event) {
		if (event.getType() == 88) {
			ensureNotificationAccess(getContext());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		return super.onTouchEvent(motionEvent);
	}

	/**
	 * This and the setters below pass their values to the slid view and do nothing before it
	 * exists.
	 */
	public void setFunctionVisibility(boolean bookmark, boolean history, boolean vpn, boolean wall) {
		if (this.slidToolView != null) {
			this.slidToolView.setFunctionVisibility(bookmark, history, vpn, wall);
		}
	}

	/**
	 * Errors, such as NoticeView not yet being set up, are ignored.
	 */
	public void setJoyTouchListener(JoyTouchListener joyTouchListener) {
		try {
			NoticeView.getInstance()
					.setJoyTouchListener(joyTouchListener);
		} catch (Exception e) {
		}
	}

	public void setLockCount(int lockCount) {
		if (this.slidToolView != null) {
			this.slidToolView.setLockCount(lockCount);
		}
	}

	/**
	 * Unlike its neighbours, this needs init to have run, because RightSlidLayout is set up there.
	 */
	public void setLockUpdate(boolean hasLockUpdate) {
		RightSlidLayout.getInstance().setLockUpdate(hasLockUpdate);
	}

	public void setVibrate(boolean vibrate) {
		if (this.slidToolView != null) {
			this.slidToolView.setVibrate(vibrate);
		}
	}

	/**
	 * Only calls super; the views come from initViews, so an instance built directly rather than
	 * through init stays empty.
	 */
	@SuppressLint("NewApi")
	public SlidToolMainView(Context context) {
		super(context);
	}
	/**
	 * These sizes are fractions of the screen width and are used in initViews.
	 */
	private final float drawerWidthRatio = 0.7f;
	private final float paddingRatio = 0.05f;
	private final float panelHeightRatio = 0.15f;
	private final float panelWidthRatio = 0.05f;
	private GestureDetector.SimpleOnGestureListener gestureListener = new PanelGestureListener(
			this);

	private final int modeOne = 1;
	private final int modeTwo = 2;
	private final int modeThree = 3;
	private final int modeFour = 4;
}
