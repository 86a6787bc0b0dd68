package com.evmeria.lock.bottomtool;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evmeria.lock.core.HandlerRegistry;
import com.evmeria.lock.core.ScreenEventCenter;
import com.evmeria.lock.core.SettingsManager;
import com.evmeria.lock.data.FastAppDao;
import com.evmeria.lock.data.PrefStore;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.AppItem;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.TimeUtils;
import com.ralvavex.screen.lock.screenlock.R;
import com.ralvavex.slidtoollib.SlidToolLayout;

import java.util.ArrayList;

/**
 * Slide tool panel that hosts a full-size SlidToolLayout and loads push and fast applications on
 * background threads.
 */
public class SliderToolView extends RelativeLayout {
	
	Context context;
	
	/**
	 * Default push applications.
	 */
	static final ArrayList defaultItems = new ArrayList();
	
	/**
	 * Default fast applications.
	 */
	static final ArrayList fastAppPackages = new ArrayList();
	
	/**
	 * The slide layout.
	 */
	private SlidToolLayout slideLayout;
	
	/**
	 * Settings
	 */
	SettingsManager settings;
	
	/**
	 * The fast applications list
	 */
	FastAppDao fastAppDao;
	
	/**
	 * The push applications list
	 */
	final ArrayList pushItems = new ArrayList();
	
	/**
	 * The pending push applications list
	 */
	final ArrayList pendingItems = new ArrayList();
	
	static {
		// Runs once per class load and reads ThemeRepository.context, so that context must be set before
		// this class is first used; an exception here is only logged and can leave the default
		// lists partly filled.
		try{
			addSelfItem(); //添加默认应用
			
			initFastApps(); // 初始化快速启动应用
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public SliderToolView(Context context) {
		super(context);
		
		init(context);
	}

	public SliderToolView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}

	public SliderToolView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(context);
	}

	/**
	 * Init the ui and datas.
	 * @param context Context
	 */
	private void init(final Context context) {
		// The pushAdapter field initializer runs before any constructor body, so the adapter
		// assigned here is not reset to null afterwards.
		this.context = context;
		
		settings = SettingsManager.getInstance(context);
		
		//push app ui
		pushAdapter = new PushAppAdapter(this);

		fastAppDao = new FastAppDao(this.context);
		
		//push container ui
		slideLayout = new SlidToolLayout(this.context);
		// The slide layout fills this view in both directions.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		slideLayout.setPushAppAdapter(pushAdapter);
		slideLayout.setPushItemClickListener(new PushItemClickListener(this));
		addView(slideLayout, lp);
		
		// Both loads run on their own threads, so their results arrive after the constructor has
		// returned.
		startLoadPushItems();
		startLoadFastApps();
	}
	
	/**
	 * The push application adapter.
	 */
	private PushAppAdapter pushAdapter = null;

	/**
	 * Set the item's icon.
	 * @param item The pending item
	 */
	void loadItemIcon(final AppItem item){
		// Default items use a bundled drawable and items without a URL have nothing to fetch, so
		// only the rest start a download thread.
		if(item == null || item.isDefault || TextUtils.isEmpty(item.iconUrl)){
			return;
		}
		
		new LoadItemIconThread(this,item).start();
	}
	
	private static void addSelfItem(){
		AppItem item = new AppItem(ThemeRepository.context.getPackageName(), null, R.drawable.ic_launcher, 1);
		item.isDefault = true;
		item.forceDefault = false;
		item.enabled = true;
		
		defaultItems.add(item);
	}
	
	private static void initFastApps() {
		FastAppDao fastAppDao = new FastAppDao(ThemeRepository.context);
		PrefStore prefStore = new PrefStore(ThemeRepository.context);
		
		// Stays -1 when the flag is missing or unparsable, so only a stored positive number counts
		// as already seeded.
		int init = -1;
		try {
			String is_init = prefStore.get("is_init_fast_app");
			if (!AppUtils.isEmpty(is_init)) {
				init = Integer.parseInt(is_init);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		boolean isInit = init > 0;
		
		// These two packages are added on every class load, whether or not seeding runs.
		fastAppPackages.add("com.google.android.apps.plus");
		fastAppPackages.add("com.android.vending");
		
		if (!isInit) {
			AppItem gp = new AppItem("com.google.android.apps.plus", null, R.drawable.google_plus, 2);
			gp.title = "GoogleSearch";
			gp.isDefault = true;
			gp.forceDefault = true;
			gp.enabled = true;
			
			AppItem gplay = new AppItem("com.android.vending", null, R.drawable.google_play, 2);
			gplay.title = "GooglePlay";
			gplay.isDefault = true;
			gplay.enabled = true;
			
			ArrayList list = new ArrayList();
			list.add(gp);
			list.add(gplay);
			
			// 查询是否已经系统预装了闹钟和计算器
			if (!AppUtils.hasAlarmClock(ThemeRepository.context) || !AppUtils.hasCalculator(ThemeRepository.context)) {
				//设定闹钟
				Intent intent = new Intent("android.intent.action.SET_ALARM");
				// Alarm and calculator are both looked up when either one is missing; each is
				// added only if an activity resolves.
				AppItem appItem = AppUtils.findAppItem(ThemeRepository.context, intent);
				if (appItem != null) {
					appItem.enabled = true;
					appItem.isDefault = true;
					
					list.add(appItem);
				}
				
				try {
					// 计算器
					intent = new Intent();
					intent.setClassName("com.android.calculator2", "com.android.calculator2.Calculator");
					
					// The stock calculator is tried first, then the alternate package; a failure
					// here skips only the calculator.
					appItem = AppUtils.findAppItem(ThemeRepository.context, intent);
					if (appItem == null) {
						intent = new Intent();
						intent.setClassName("com.sec.android.app.popupcalculator", "com.sec.android.app.popupcalculator.Calculator");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						
						appItem = AppUtils.findAppItem(ThemeRepository.context, intent);
					} 
					
					if (appItem != null) {
						appItem.enabled = true;
						appItem.isDefault = true;
						
						list.add(appItem);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Top apps (count 5) are appended after the defaults, so the defaults come first in
			// the saved order.
			list.addAll(AppUtils.getTopApps(ThemeRepository.context, 5));
			
			fastAppDao.saveAll(list);
			// The flag is written only after saveAll returns, so a throw while saving leaves
			// seeding to run again on the next class load.
			prefStore.put("is_init_fast_app", String.valueOf(1));
		}
	}
	
	/**
	 * Start a thread to load the push applications.
	 */
	final void startLoadPushItems(){
		new LoadPushItemsThread(this).start();
	}
	
	/**
	 * Start a thread to load the fast applications.
	 */
	final void startLoadFastApps(){
		new LoadFastAppsThread(this).start();
	}

	/**
	 * Create and return a special AppItem as a flag about the push.
	 * @return AppItem
	 */
	final AppItem createAddItem(){
		// Marker entry for the add slot, flagged by isAddItem rather than a real package.
		AppItem item = new AppItem("add", null, R.drawable.add_able, 2);
		item.isAddItem = true;
		
		return item;
	}
	
	/**
	 * Refresh the grid and set new data to grid adapter.
	 */
	final void refreshAdapter(){
		pushAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Rebuild the apps grid from the pending items.
	 */
	final void updatePushItems(){
		slideLayout.createAppsGridAdapter(pendingItems, new UpdateItemsCallback(this));
	}
	
	/**
	 * Refresh push apps if expired.
	 */
	public void refreshIfExpired(){
		long current = System.currentTimeMillis();
		
		// Refreshes only once the current time is strictly past the expiry time.
		if (current - TimeUtils.getExpireTime() > 0) {
			final RefreshThread rt = new RefreshThread(this);
			rt.start();
		}
	}
	
	public SlidToolLayout getSlideLayout(){
		return slideLayout;
	}
	
	Handler handler = null;
	
	/**
	 * Returns this view's own handler instead of the window's, so it is available even before
	 * attachment.
	 */
	@Override
	public Handler getHandler(){
		// Created once and reused so register and unregister get the same instance; the main
		// looper means its messages run on the UI thread.
		if(handler == null){
			handler = new RefreshHandler(this, Looper.getMainLooper());
		}
		return handler;
	}
	
	@Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        
        HandlerRegistry.getInstance().register(getHandler());
        ScreenEventCenter.getInstance().register(getHandler());
        
        refreshIfExpired();
	}
	
	@Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        // Queued messages are dropped first so none reach the view after it leaves the window.
        getHandler().removeCallbacksAndMessages(null);
        HandlerRegistry.getInstance().unregister(getHandler());
        ScreenEventCenter.getInstance().unregister(getHandler());
	}

}
