/*
 * A single overlay panel that lists pending notices and a small drop-zone icon that toggles it.
 * Each notice is one of three kinds: a prompt to grant notification access, a stored short
 * message, or a per-app notification. init builds the one instance, and postNotice,
 * loadNewMessages and reset change the shared state (items, notificationsByPackage,
 * animatingViews). refreshItems turns that state into the header count and the single summary row
 * in itemView. The header arrow swaps that row for the full ListView, and taps on the close
 * button, the row, list rows and the drop zone all meet in onClick. setBlackFlag, reached from
 * onPanelShow, steps a prompt counter kept in the "slid_global_config" preferences.
 */
package com.ralvavex.slidtoolv2.notice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissListViewTouchListener;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeOnScrollListener;
import com.ralvavex.R;
import com.ralvavex.slidtoolv2.SlidToolMainView;
import com.ralvavex.slidtoolv2.JoyTouchListener;
import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.common.AdConfig;
import com.ralvavex.slidtoolv2.common.IconLoader;
import com.ralvavex.slidtoolv2.folder.FolderData;
import com.ralvavex.slidtoolv2.recommend.RecommendEvent;
import com.ralvavex.slidtoolv2.reflect.AmessageBean;
import com.ralvavex.slidtoolv2.reflect.AnimatorBean;
import com.ralvavex.slidtoolv2.reflect.MessageAnimator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NoticeView extends RelativeLayout implements View.OnClickListener, OnDismissCallback, SlidDialogListener {

	/**
	 * setBlackFlag gives the access prompt its last round once this much time (86,400,000 ms) has
	 * passed since the stored install time.
	 */
	static final long DAY_IN_MILLIS = 24*3600*1000L;
	static final long HOUR_IN_MILLIS = 3600*1000L;
	/**
	 * Written once, by loadConfig on the first run, and read back on every later construction.
	 */
	static final String KEY_INSTALL_TIME = "key_install_time";
	/**
	 * Stage counter for the access prompt: 0 means no prompt yet, 1 means the one-hour prompt was
	 * given, and 9 means no more prompts.
	 */
	private static final String KEY_NOTICE_TIMES = "key_notice_times";
	/**
	 * Width of the drop band as a fraction of screen height. On a 1080x1920 screen the band is
	 * 345.6 px wide, so dropLeft = (int)(734.4 / 2) = 367 and dropRight = (int)(367 + 345.6) =
	 * 712.
	 */
	private final float dropRatio = 0.18f;
	RelativeLayout dropZone = null;
	ViewDragHelper dragHelper = null;
	RelativeLayout container = null;
	int selectedPosition = -1;
	/**
	 * Left and right edges of the horizontal band, centred on the screen and computed in
	 * initDropZone.
	 */
	int dropLeft, dropRight;
	
	/**
	 * Counts presses of the close button. Every other tap sets it back to 0, and the third press
	 * in a row opens the access dialog.
	 */
	private int tapCount;

	JoyTouchListener joyTouchListener;
	ListView listView = null;
	/**当前消息列表*/
	ArrayList items = null;
	NoticeAdapter adapter = null;
	SwipeDismissListViewTouchListener swipeTouchListener = null;
	/**
	 * The device's scaled touch slop in pixels, read once in the constructor.
	 */
	public final int touchSlop;
	
	/**总数*/
	LinearLayout headerLayout = null;
	/**单条消息的样式*/
	RelativeLayout itemView = null;
	/**
	 * True while the summary row is shown and the list is hidden. refreshItems does nothing while
	 * this is false.
	 */
	private boolean expanded = true;
	
	ObjectAnimator animator = null;
	RelativeLayout.LayoutParams itemLayoutParams = null;
	/**
	 * Length in milliseconds of the drop-zone animator built in initDropZone.
	 */
	private final int animDuration = 500;
	
	float downX = 0f, downY = 0f;

	/**
	 * Target object whose "obj_value" property the drop-zone animator drives from 0 to 0.99.
	 */
	AnimatorBean animatorBean = new AnimatorBean();

	Rect dropRect = new Rect();

	int lastLeft = 0;

	int lastTop = 0;
	
	/**
	 * Static copy of the KEY_NOTICE_TIMES stage, loaded in loadConfig and advanced in
	 * setBlackFlag.
	 */
	private static int noticeTimes = 0;
	
	/**
	 * Long.MIN_VALUE means not loaded yet. loadConfig replaces it with the stored time, or with
	 * the current time on the first run.
	 */
	static long installTime = Long.MIN_VALUE;
	
	/**
	 * The access-prompt row. It is the only item built with an Intent, and refreshItems adds or
	 * removes this same object, so it is never present twice.
	 */
	private final NoticeItem noticeItem;
	
	/**
	 * Looks up the list kept for the package in the singleton's map. Returns 0 when there is no
	 * instance, the package is null, the package has no entry, or any exception occurs.
	 */
	public static int countNotices(String packageName)
	{
		int ret = 0;
		
		try {
			NoticeView v = NoticeView.getInstance();
			if(v != null && packageName != null)
			{
				if(v.notificationsByPackage.get(packageName) == null)
				{
					ret = 0;
				}
				else
				{
					ret = ((List)v.notificationsByPackage.get(packageName)).size();
				}
			}
		} catch (Exception e) {
		}
		
		return ret;
	}
	
	/**
	 * Stays null until init succeeds, and also when construction threw.
	 */
	public static NoticeView getInstance()
	{
		return sInstance;
	}
	
	/**
	 * Builds the instance at most once under sLock. If the constructor throws, sInstance stays
	 * null, so every static helper that checks it returns early. The drop zone starts hidden until
	 * onPanelShow.
	 */
	public static void init(Context context)
	{
		synchronized (sLock) {
			if(sInstance == null)
			{
				try {
					sInstance = new NoticeView(context);
					sInstance.dropZone.setVisibility(View.GONE);
				} catch (Exception e) {
					sInstance = null;
				}
			}
		}
	}

	/**
	 * The view joins animatingViews even when animations are disabled, so startAllAnimations can
	 * start it later and clearAnimations can stop it.
	 */
	public static void startIconAnimation(View view)
	{
		if(sInstance == null) return;
		final Animation animation = AnimationUtils.loadAnimation(sInstance.getContext(), R.anim.slid_rotate_icon);
		animation.setAnimationListener(new StartIconAnimationListener(view));
		
		if(sInstance != null && view != null)
		{
			sInstance.animatingViews.add(view);
			
			if(NoticeView.animationEnabled)
			{
				view.startAnimation(animation);
			}
		}
	}
	
	/**
	 * Stops the rotation and drops the view from the set, so startAllAnimations no longer restarts
	 * it.
	 */
	public static void stopIconAnimation(View view)
	{
		if(sInstance != null && view != null)
		{
			view.clearAnimation();
			sInstance.animatingViews.remove(view);
		}
	}
	
	/**
	 * Confirm button of the dialog opened after three close presses. It posts a RecommendEvent of
	 * type 88 on the default EventBus, and any failure is ignored.
	 */
	@Override
	public void onSure() {
		try {
			
			RecommendEvent event = new RecommendEvent();
			event.setType(88);
			EventBus.getDefault().post(event);
		} catch (Exception e) {
		}
	}

	/**
	 * The accessibility service forwards notification events only while this is true.
	 */
	public static volatile boolean sNotificationListening = false;

	/**
	 * Set through setBlackFlag. A false value triggers a refresh and the access-prompt steps.
	 */
	public static volatile boolean blackFlag = false;

	public static volatile boolean sEnabled = true;

	/**
	 * Package chosen by notifyFirstApp for the sample notice. reset clears it, and so does
	 * setBlackFlag once access is granted.
	 */
	public static String pendingPackage = null;

	/**
	 * Monitor that init synchronizes on.
	 */
	private static Boolean sLock = Boolean.TRUE;

	static NoticeView sInstance = null;

	/**
	 * 消息框动画效果
	 */
	public MessageAnimator messageAnimator;

	public volatile int totalCount;

	/**
	 * Maps a package name to a List of its notices. countNotices reads the list size, and reset
	 * clears the map.
	 */
	public Map notificationsByPackage;

	public Map clearedCounts;

	/**
	 * Views whose icon rotation was started. Being a set, a view started twice is kept once.
	 */
	public Set animatingViews;

	public String currentPackage;

	public static volatile boolean animationEnabled = true;
	
	private NoticeView(Context context) {
		super(context);
		notificationsByPackage = new HashMap();
		clearedCounts = new HashMap();
		currentPackage = null;
		totalCount = 0;
		animatingViews = new HashSet(4);
    	setVisibility(View.GONE);
		// FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that is
		// not an Activity. This view's context is not assumed to be one.
		Intent intent = new Intent("com.ralvavex.slidtoolv2.notice.NoticeActivity");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		noticeItem = new NoticeItem(intent);
    	// Runs before anything reads noticeTimes or installTime.
    	loadConfig();
    	touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    	
    	messageAnimator = new MessageAnimator(context);
    	
    	
    	this.setBackgroundResource(R.drawable.slid_noticeview_shape);
    	initHeader(context);
    	
    	items = new ArrayList();
    	listView = new ListView(getContext());
    	adapter = new NoticeAdapter(this, getContext(), items);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(adapter);
    	LayoutParams listViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	// Places the list under the divider with id 273, which initHeader creates.
    	listViewParams.addRule(RelativeLayout.BELOW, 273);
    	listView.setLayoutParams(listViewParams);
    	listView.setDivider(null);    	
    	listView.setBackgroundColor(Color.TRANSPARENT);
    	listView.setCacheColorHint(Color.TRANSPARENT);
    	listView.setVisibility(View.GONE);    	
    	this.addView(listView);
    	// A row swiped sideways is dismissed (onDismiss); a tapped row goes to onClick.
    	swipeTouchListener = new SwipeDismissListViewTouchListener(listView, this, new SwipeOnScrollListener());
    	listView.setOnTouchListener(swipeTouchListener);
    	
    	
    	LayoutInflater inflater = LayoutInflater.from(context);
    	// The one-row summary. It shares the list's layout params, so it also sits below the
    	// divider, and its clicks go to onClick.
    	itemView = (RelativeLayout)inflater.inflate(R.layout.slid_item_notification, null, false);
    	itemView.setLayoutParams(listViewParams);
    	this.addView(itemView);
    	ViewHelper.setAlpha(itemView, 0.5f);
    	itemView.setOnClickListener(this);
    	
    	// Must come before refreshItems, which looks up the badge with id 2440 inside dropZone.
    	// Without dropZone that lookup would fail, and refreshItems would stop at its catch.
    	initDropZone();
    	refreshItems();
    	

    	hide();
	}

	/**
	 * Reads the stage counter and the install time. On the first run it stores the current time,
	 * so the one-hour and one-day checks count from the first construction. On an exception it
	 * prints the trace and the defaults remain.
	 */
	private void loadConfig()
	{
		try {
			SharedPreferences prefs = getContext().getSharedPreferences("slid_global_config", AdConfig.sharedPrefsMode);
			noticeTimes = prefs.getInt(KEY_NOTICE_TIMES, 0);
			installTime = prefs.getLong(KEY_INSTALL_TIME, Long.MIN_VALUE);
			if(installTime == Long.MIN_VALUE)
			{
				installTime = System.currentTimeMillis();
				prefs.edit().putLong(KEY_INSTALL_TIME, installTime).commit();
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setJoyTouchListener(JoyTouchListener joyTouchListener) {
		this.joyTouchListener = joyTouchListener;
	}

	public void show()
	{
		setVisibility(View.VISIBLE);
		refreshItems();
	}

	/**
	 * The overlay's panel shows (the lock screen is on): the drop zone appears, stored messages
	 * that are new join the list, and the access prompts get their chance (setBlackFlag).
	 */
	public void onPanelShow()
	{
		dropZone.setVisibility(View.VISIBLE);
		// Runs before setBlackFlag, whose refreshItems then sees the messages just added.
		loadNewMessages();
		setBlackFlag(false);
	}

	/** The overlay's panel hides: so do the notice panel and its drop zone. */
	public void onPanelHide()
	{
		hide();
		dropZone.setVisibility(View.GONE);
	}

	@Override
	public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
		// Positions arrive sorted from high to low, so removing each one leaves the lower indices
		// still valid.
		for ( int position : reverseSortedPositions ) {
			adapter.remove(position);
		}
	}

	/**
	 * Returns the container that wraps dropZone and owns dragHelper, not dropZone itself.
	 */
	public RelativeLayout getDropZone() {
		return container;
	}

	/**
	 * Acts only when the main view has more than one entry. It posts a sample notice for the first
	 * entry that is not a folder and has resolve info, and stores that package in pendingPackage.
	 * Any exception, such as a missing main view, is ignored.
	 */
	public void notifyFirstApp()
	{
		try {
			List<FolderData> folders = SlidToolMainView.getInstance().slidToolView.folderInfos;
			if(folders.size() > 1)
			{
		    	for (FolderData folderData : folders) {
		    		if(!folderData.isFolder() && folderData.getResolveInfo() != null)
		    		{
		    			pendingPackage = folderData.getResolveInfo().activityInfo.packageName;
		    			if(pendingPackage != null)
		    			{
		    				postNotice(new NotificationRecord(pendingPackage, "Hello", "World"));
		    				return;
		    			}
		    		}
		    	}
			}
		} catch (Exception e) {
		}
	}

	public void refreshItems()
	{
		try {
			if(expanded)
			{///列表框未展开时显示单个消息
				if(!NotificationAccess.isGranted(getContext()))
				{///没有开启通知访问
					// The indexOf check stops a second copy of the prompt being added on repeated
					// refreshes.
					if(items.indexOf(noticeItem) < 0)
					{
						items.add(0, noticeItem);
					}
				}
				else
				{
					items.remove(noticeItem);
				}
				
				dropZone.findViewById(2440).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
				AppUtils.setViewVisibility(itemView, items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
				
				final String fmt = getContext().getResources().getString(R.string.slid_access_total);
				// Every "8" in the format string becomes the count, so with three items each "8"
				// turns into "3".
				String str = fmt.replace("8", items.size() + "");
				TextView title = (TextView)headerLayout.findViewById(2104);
				title.setText(str);
				this.invalidate();
					
				if(items.size() >= 1)
				{
					// Only NoticeItem objects are ever added to items.
					NoticeItem item = (NoticeItem) items.get(0);
					String titleText;
					Context context = getContext();
					// The access-prompt branch. It overrides the count written above with 1 and
					// lets the title wrap to two lines.
					if(item.getIntent() != null)
					{///通知访问未开启，显示提示框
						dropZone.findViewById(2440).setVisibility(View.VISIBLE);
						AppUtils.setViewVisibility(itemView, View.VISIBLE);
						
						String headerText = fmt.replace("8", 1+"");
						TextView headerTitleView = (TextView)headerLayout.findViewById(2104);
						headerTitleView.setText(headerText);
						headerLayout.invalidate();
						
						TextView itemTitleView = (TextView)itemView.findViewById(R.id.slid_access_item_title);
						itemTitleView.setSingleLine(false);
						itemTitleView.setMaxLines(2);
						itemTitleView.setText(R.string.slid_access_open_service);
						
						itemView.findViewById(R.id.slid_access_item_message).setVisibility(View.GONE);
						ImageView imageView = (ImageView)itemView.findViewById(R.id.slid_access_item_icon);
						imageView.setImageResource(R.drawable.slid_access_default);
						itemView.setTag(item.getIntent());
						
					}
					else if (item.isMessage())
					{///短消息
						
						AmessageBean am = item.getMessage();
						itemView.setTag(am);
						long time = item.getMessage().getTime();
						Calendar ca = Calendar.getInstance();
						ca.setTimeInMillis(time);
						String timeStr;
						// Hours from 12 get the afternoon label. Calendar.HOUR is 12-hour based (0
						// shows as 12) and minutes are zero-padded, so 14:05 becomes the afternoon
						// label plus "2:05".
						if(ca.get(Calendar.HOUR_OF_DAY) >= 12)
						{
							timeStr = context.getResources().getString(R.string.slid_access_afternoon) + " ";
						}
						else
						{
							timeStr = context.getResources().getString(R.string.slid_access_morning) + " ";
						}
						timeStr += (ca.get(Calendar.HOUR) == 0 ? 12 : ca.get(Calendar.HOUR)) + ":";
						timeStr+= ca.get(Calendar.MINUTE) > 9 ? "" : "0";
						timeStr+= ca.get(Calendar.MINUTE);
						
						
						titleText = am.getContent();
						
						TextView itemTitleView = (TextView)itemView.findViewById(R.id.slid_access_item_title);
						itemTitleView.setSingleLine(true);
						itemTitleView.setText(titleText);
						TextView tempTv = (TextView)itemView.findViewById(R.id.slid_access_item_message);
						tempTv.setText(timeStr);
						ImageView imageView = (ImageView)itemView.findViewById(R.id.slid_access_item_icon);
						IconLoader.instance.displayImage(am.getIcon(), imageView, IconLoader.defaultIcon);
					}
					else
					{///应用通知
						PackageManager pm = getContext().getPackageManager();
						// GET_UNINSTALLED_PACKAGES also returns packages that are no longer
						// installed. For an unknown package this call throws, and the outer catch
						// leaves the summary row as it was.
						ApplicationInfo appInfo = pm.getApplicationInfo(item.getRecord().getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
						if(appInfo != null)
						{
							// With 2 stored notices, the title becomes the app label, a space, and
							// the notice string with each "8" replaced by "2".
							int count = NoticeView.countNotices(item.getRecord().getPackageName());
							
							
							String countText = context.getResources().getString(R.string.slid_access_notice_title).replace("8", count+"");
							long time = item.getRecord().getTime();
							Calendar ca = Calendar.getInstance();
							ca.setTimeInMillis(time);
							String timeStr;
							// Same 12-hour format as the message branch above.
							if(ca.get(Calendar.HOUR_OF_DAY) >= 12)
							{
								timeStr = context.getResources().getString(R.string.slid_access_afternoon) + " ";
							}
							else
							{
								timeStr = context.getResources().getString(R.string.slid_access_morning) + " ";
							}
							timeStr += (ca.get(Calendar.HOUR) == 0 ? 12 : ca.get(Calendar.HOUR)) + ":";
							timeStr+= ca.get(Calendar.MINUTE) > 9 ? "" : "0";
							timeStr+= ca.get(Calendar.MINUTE);
							
							titleText = appInfo.loadLabel(pm) + " " + countText;
							Drawable icon = appInfo.loadIcon(pm);
							
							TextView itemTitleView = (TextView)itemView.findViewById(R.id.slid_access_item_title);
							itemTitleView.setSingleLine(true);
							itemTitleView.setText(titleText);
							ImageView imageView = (ImageView)itemView.findViewById(R.id.slid_access_item_icon);
							imageView.setImageDrawable(icon);
							TextView tempTv = (TextView)itemView.findViewById(R.id.slid_access_item_message);
							tempTv.setText(timeStr);
						    
						    Intent intent = pm.getLaunchIntentForPackage(appInfo.packageName);
						    if(intent != null) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						    // The tag is an Intent, an AmessageBean or null, which is what
						    // the itemView branch of onClick relies on.
						    itemView.setTag(intent);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void hide()
	{
		setVisibility(View.GONE);
	}

	/**
	 * Cancelling the dialog does nothing more, because tapCount was already reset when the dialog
	 * opened.
	 */
	@Override
	public void onCancel() {
	}

	@Override
	public void onClick(View view) {
		if(view != null)
		{
			// Ids 2120 (close) and 2136 (arrow) are assigned in initHeader. Views with id 2456
			// carry a NoticeTag.
			if(view.getId() == 2120)
			{///关闭按钮
				hide();
				tapCount++;
				// The first and second presses only hide the panel. The third also opens the
				// dialog and starts the count again from 0.
				if(tapCount >= 3)
				{
					SlidDilalog dialog = new SlidDilalog(getContext(), R.string.slid_dialog_access_context);
					dialog.setTitle(Integer.valueOf(R.string.slid_dialog_access_titile));
					dialog.setCancelText(R.string.slid_dialog_access_cancle);
					dialog.setSureText(R.string.slid_dialog_access_sure);
					dialog.setListener(this);
					dialog.show();
					tapCount = 0;
				}
			}
			else if(view == dropZone)
			{///展开隐藏列表
				if(getVisibility() == View.VISIBLE)
				{
					hide();
				}
				else
				{
					show();
				}
			}
			else if(view == itemView)
			{///点击消息
				tapCount = 0;
				// refreshItems sets the tag: an AmessageBean goes to the main view, and an Intent
				// is posted as an IntentEvent. A null tag, left when an app has no launch intent,
				// makes the tap do nothing.
				if(view.getTag() != null)
				{
					if(view.getTag() instanceof AmessageBean)
					{
						SlidToolMainView.getInstance().postEvent((AmessageBean) view.getTag());
					}
					else
					{
						EventBus.getDefault().post(new IntentEvent((Intent) view.getTag()));
					}
				}
			}
			else if(view.getId() == 2136)
			{///上下箭头
				tapCount = 0;
				if(expanded)
				{///展开
					expanded = false;
					((ImageView)view).setImageResource(R.drawable.slid_access_reduce);
					itemView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				else
				{///收起
					((ImageView)view).setImageResource(R.drawable.slid_access_expand);
					// expanded must be true before refreshItems runs, because refreshItems returns
					// early otherwise.
					expanded = true;
					refreshItems();
					listView.setVisibility(View.GONE);
				}
			}
			else if(view.getId() == 2456)
			{///单个应用通知
				tapCount = 0;
				if(view.getTag() != null)
				{
					try {
						// A tag of any other type throws here, and the catch below prints the
						// trace.
						NoticeTag tag = (NoticeTag) view.getTag();
						NoticeItem item = tag.item;
						// Checked in order: an access intent, then a message (marked read and
						// saved after posting), and finally the app's launch intent for the tagged
						// package.
						if(item.getIntent() != null)
						{
							EventBus.getDefault().post(new IntentEvent(item.getIntent()));
						}
						else if(item.getMessage() != null) {
							SlidToolMainView.getInstance().postEvent(item.getMessage());
							item.getMessage().setNew(false);
							item.getMessage().setRead(true);
							AppUtils.saveMessage(item.getMessage());
						}
						else {
							String packageName = tag.packageName;
							if(!TextUtils.isEmpty(packageName))
							{
							    Intent intent = getContext().getPackageManager().
							    		getLaunchIntentForPackage(packageName);
							    if(intent != null)
							    {
							    	EventBus.getDefault().post(new IntentEvent(intent));
							    }
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int heightSpec = heightMeasureSpec;
		if(listView.isShown())
		{
			// While the list is shown, the panel's height is fixed at 80% of the screen, so a 1920
			// px screen gives exactly 1536 px.
			heightSpec = MeasureSpec.makeMeasureSpec((int)(AppUtils.getScreenHeight() * 0.8f), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightSpec);
	}
	
	/**
	 * Builds a 30 dp drop zone with a centred icon and a 5 dp count badge (id 2440) in its top
	 * right corner, and wraps it in a DropZoneContainer. It also creates the ViewDragHelper, with
	 * sensitivity 0.5, and the 0-to-0.99 animator, whose listeners receive this view.
	 */
	private void initDropZone()
	{
		try {
			dropLeft = (int)(AppUtils.getScreenWidth() - AppUtils.getScreenHeight() * dropRatio) / 2;
			dropRight = (int)(dropLeft + AppUtils.getScreenHeight() * dropRatio);
			dropZone = new RelativeLayout(getContext());
			// Converts dp to pixels, so at density 3.0 this gives 90 px.
			int size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, AppUtils.getDisplayMetrics());
			LayoutParams params = new LayoutParams(size, size);
			params.topMargin = 8;
			dropZone.setLayoutParams(params);
			ImageView imageView = new ImageView(getContext());
			imageView.setId(2408);
			imageView.setBackgroundResource(R.drawable.slid_dropzone_icon);
			LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params2.addRule(RelativeLayout.CENTER_IN_PARENT);
			imageView.setLayoutParams(params2);
			dropZone.addView(imageView);
			
			size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, AppUtils.getDisplayMetrics());
			TextView textView = new TextView(getContext());
			textView.setId(2440);
			textView.setBackgroundResource(R.drawable.slid_dropzone_total);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
			params = new LayoutParams(size, size);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			textView.setLayoutParams(params);
			textView.setGravity(Gravity.CENTER);
			
			dropZone.addView(textView);
			
			int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, AppUtils.getDisplayMetrics());
			dropZone.setPadding(padding, padding, padding, padding);
			
			
			animator = ObjectAnimator.ofFloat(animatorBean, "obj_value", 0.0f, 0.99f).setDuration(animDuration);
			
			animator.addListener(new DropZoneAnimatorListener(this));
			
			animator.addUpdateListener(new DropZoneUpdateListener(this));
			
			
			dropZone.setOnClickListener(this);
			container = new DropZoneContainer(this, getContext());
			container.addView(dropZone);
			dragHelper = ViewDragHelper.create(container, 0.5f, new DropZoneDragCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops the animations and empties all shared state, then hides the summary row. Stored
	 * messages are marked not new and saved, so loadNewMessages will not add them again. Last,
	 * ResetNoticeTask is posted to the main handler.
	 */
	public static void reset()
	{
		pendingPackage = null;
		
		clearAnimations();
		if(sInstance != null)
		{
			sInstance.messageAnimator.clear();
			sInstance.animatingViews.clear();
			sInstance.notificationsByPackage.clear();
			sInstance.clearedCounts.clear();
			sInstance.totalCount = 0;
			AppUtils.setViewVisibility(sInstance.itemView, View.INVISIBLE);
			List messages = AppUtils.getMessages();
			if(messages != null)
			{
				
				AmessageBean b;
		        // The for-update clause saves each message after the body has cleared its new
		        // flag.
		        for(Iterator iterator = messages.iterator(); iterator.hasNext(); AppUtils.saveMessage(b))
		        {
		            b = (AmessageBean)iterator.next();
		            b.setNew(false);
		        }
			}
			SlidToolMainView.mainHandler.post(new ResetNoticeTask());
			
		}
	}

	/**
	 * Views stay in animatingViews, so startAllAnimations can restart them.
	 */
	public static void clearAnimations() {
		if(sInstance != null)
		{
			for(Iterator iterator = sInstance.animatingViews.iterator(); iterator.hasNext();)
			{
				View v = (View)iterator.next();
				if(v != null)
				{
					v.clearAnimation();
				}
			}
		}
	}
	
	/**
	 * Loads a fresh animation for each view, because one Animation object cannot be shared between
	 * views. Nothing starts while animations are disabled.
	 */
	public static void startAllAnimations()
	{
		if(sInstance != null && NoticeView.animationEnabled)
		{
			for(Iterator iterator = sInstance.animatingViews.iterator(); iterator.hasNext();)
			{
				View v = (View)iterator.next();
				if(v != null)
				{
					Animation animation = AnimationUtils.loadAnimation(sInstance.getContext(), 
							R.anim.slid_rotate_icon);
					animation.setAnimationListener(new StartAllAnimationListener(v));
					v.startAnimation(animation);
				}
			}
		}
	}

	/**
	 * Does nothing for a missing instance, a null record or a record with no package. Otherwise
	 * PostNoticeTask runs on a new background thread.
	 */
	public static void postNotice(final NotificationRecord record)
	{
		if(sInstance == null || record == null || record.getPackageName() == null) return;
		new Thread(new PostNoticeTask(record)).start();
	}

	/**
	 * With no stored messages, items stays as it is. Otherwise every message item is removed, and
	 * each message still marked new is put back at index 0. Stored A then B therefore come out as
	 * B, A ahead of the other items. An always-show message also opens the panel.
	 */
	public void loadNewMessages() {
		List messages = AppUtils.getMessages();
		if(messages.size() > 0)
		{
			for(int i = 0; i < items.size();)
			{
				NoticeItem amItem = (NoticeItem) items.get(i);
				if(amItem.getMessage() != null)
				{
					items.remove(i);
					continue;
				}
				i++;
			}
			
			AmessageBean am;
			for(Iterator iterator = messages.iterator(); iterator.hasNext();)
			{
				am = (AmessageBean)iterator.next();
				if(am.isNew())
				{
					NoticeItem noticeItem = new NoticeItem(am);
					items.add(0, noticeItem);
					if(am.isAlwayShow())
					{
						show();
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Once the flag is false, the summary is refreshed and the prompt advances while the stage is
	 * below 3. If access is granted, the stage becomes 9 and nothing more happens. Otherwise, more
	 * than a day after install jumps to 9 and posts the sample notice, and stage 0 past one hour
	 * moves to 1 and posts it. Installed at time t, the calls at t+2h and t+25h each post once,
	 * and later calls post nothing.
	 */
	public static void setBlackFlag(boolean flag) {
		blackFlag = flag;
		if(sInstance != null && !blackFlag)
		{
			sInstance.refreshItems();
			if(noticeTimes < 3)
			{
				if(NotificationAccess.isGranted(sInstance.getContext()))
				{///开启了通知监听
					noticeTimes = 3 * 3;
					sInstance.getContext().getSharedPreferences("slid_global_config", AdConfig.sharedPrefsMode).edit().putInt(KEY_NOTICE_TIMES, noticeTimes).commit();
					pendingPackage = null;
				}
				else
				{///没有开启通知监听
					long now = System.currentTimeMillis();
					if(now > installTime + DAY_IN_MILLIS)
					{
						sInstance.getContext().getSharedPreferences("slid_global_config", AdConfig.sharedPrefsMode).edit().putInt(KEY_NOTICE_TIMES, 3 * 3).commit();
						noticeTimes = 3 * 3;
						sInstance.notifyFirstApp();
					}
					else if(noticeTimes == 0)
					{
						if(now > installTime + HOUR_IN_MILLIS)
						{
							sInstance.getContext().getSharedPreferences("slid_global_config", AdConfig.sharedPrefsMode).edit().putInt(KEY_NOTICE_TIMES, 1).commit();
							noticeTimes = 1;
							sInstance.notifyFirstApp();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns 0 for this app's own package, and -1 for an empty name, no match or any exception.
	 * Otherwise it returns the index of the main-view entry that is the app, or a folder
	 * containing it.
	 */
	public static int indexOfPackage(String packageName)
	{
		try {
			if(TextUtils.isEmpty(packageName)) return -1;
			if(packageName.equals(sInstance.getContext().getPackageName()))
			{
				return 0;
			}
			
			List<FolderData> folders = SlidToolMainView.getInstance().slidToolView.folderInfos;
	    	if(folders == null) return -1;
	    	for(int i = 0; i < folders.size(); i++)
	    	{
	    		FolderData fd = folders.get(i);
	    		if(fd.isFolder())
	    		{
	    			for (Object obj : fd.getResolveInfos()) {
	    				ResolveInfo resolveInfo = (ResolveInfo) obj;
						if(resolveInfo != null)
						{
							if(resolveInfo.activityInfo.packageName.equals(packageName))
							{
								return i;
							}
						}
					}
	    		}
	    		else if(fd.getResolveInfo() != null && fd.getResolveInfo().activityInfo.packageName.equals(packageName))
	    		{
	    			return i;
	    		}
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return -1;
	}
	
	/**
	 * Builds a row with the close button, title and arrow, each square and 10% of screen height on
	 * a side, followed by a 1 px divider (id 273) below it. The title's weight of 1 and width of 0
	 * give it all the remaining width.
	 */
	private void initHeader(Context context)
	{
		headerLayout = new LinearLayout(context);
		headerLayout.setId(2088);
		headerLayout.setOrientation(LinearLayout.HORIZONTAL);
		headerLayout.setWeightSum(1.0f);
		ImageView closeImg = new ImageView(context);
		closeImg.setId(2120);
		closeImg.setImageResource(R.drawable.slid_access_close);
		
		TextView title = new TextView(context);
		title.setId(2104);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.WHITE);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.END);
		
		ImageView switchImage = new ImageView(context);
		switchImage.setId(2136);
		switchImage.setImageResource(R.drawable.slid_access_expand);
		
		// On a 1920 px screen the side is 192 px.
		int size = (int)(0.1f * AppUtils.getScreenHeight());
		closeImg.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		switchImage.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, size);
		titleParams.weight = 1;
		titleParams.gravity = Gravity.CENTER;
		title.setLayoutParams(titleParams);
		closeImg.setPadding(10, 10, 10, 10);
		title.setPadding(10, 10, 10, 10);
		switchImage.setPadding(10, 10, 10, 10);
		
		headerLayout.addView(closeImg);
		headerLayout.addView(title);
		headerLayout.addView(switchImage);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		headerLayout.setLayoutParams(params);
    	this.addView(headerLayout);
    	
    	View dividerLine = new View(context);
    	dividerLine.setId(273);
    	// Alpha 0x70 is 112 out of 255, so the line is partly transparent white.
    	dividerLine.setBackgroundColor(0x70ffffff);
    	LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
    	dividerParams.addRule(RelativeLayout.BELOW, 2088);
    	dividerLine.setLayoutParams(dividerParams);
    	addView(dividerLine);
    	
    	final String fmt = context.getResources().getString(R.string.slid_access_total);
		String str = fmt.replace("8", 0 + "");    	
		title.setText(str);
		
    	ViewHelper.setAlpha(headerLayout, 0.5f);
    	headerLayout.invalidate();
    	
    	closeImg.setOnClickListener(this);
    	switchImage.setOnClickListener(this);
	}

	/**
	 * Returning true consumes every touch that reaches the panel, so it does not pass through to
	 * the views beneath.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	    return true;
	}

}
