/*
 * Shows a recommended-apps panel: a title bar with a next button above a row of three equal-width
 * cells, each holding an icon, a one-line name and a hidden hot badge. parseData turns a JSON
 * array into AiconBean items for apps that are not installed, then starts an IconLoader with this
 * layout as its AdLoadCallback. onFinish marks loading finished, resets position and calls
 * checkAndLoad. checkAndLoad uses a random draw or a time window to decide whether to hide the
 * panel; otherwise it queues ImagesTask on the main handler and runs IconLoadTask on
 * AppUtils.executor. A tap on a cell posts the cell's tag to SlidToolMainView and runs
 * ItemClickTask, and each task is handed this layout itself.
 */
package com.ralvavex.slidtoolv2.recommend;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavex.R;
import com.ralvavex.slidtoolv2.SlidToolMainView;
import com.ralvavex.slidtoolv2.SquareImageView;
import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.common.AdConfig;
import com.ralvavex.slidtoolv2.ad.AdLoadCallback;
import com.ralvavex.slidtoolv2.common.IconLoader;
import com.ralvavex.slidtoolv2.reflect.AiconBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐小方块广告
 */
public class AgridAdLayout extends RelativeLayout implements View.OnClickListener, AdLoadCallback{
	
	/**
	 * The three cells, left to right. Their ids 2386, 2418 and 2450 are the values onClick
	 * switches on.
	 */
	RelativeLayout firstItem;
	RelativeLayout secondItem;
	RelativeLayout thirdItem;
	
	/**
	 * Set false at the start of parseData and true in onFinish.
	 */
	boolean finished = false; 
	
	/**
	 * Reset to 0 each time onFinish runs.
	 */
	int position = 0; //当前位置
	
	/**
	 * parseData fills this list in step with iconUrls, so index i of iconUrls is the icon of item
	 * i. Only beans that have a non-empty icon and belong to an app that is not installed are
	 * added.
	 */
	List items = new ArrayList(10);
	List iconUrls =	 new ArrayList(10);
	
	/**
	 * The defaults keep the panel eligible before any data arrives: probability 10000 passes every
	 * random draw in checkAndLoad. parseData overwrites these four fields when the first array
	 * element has the matching keys.
	 */
	int probability = 10000;
	String timeQuantum = "0";
	int operationAction = 6;
	String lockPackageName;
	
	
	public AgridAdLayout(Context context) {
		super(context);
		initViews();
	}
	
	private RelativeLayout createItemView(){
		// The icon edge is 8% of screen height, e.g. 160 px on a 2000 px tall screen, and both
		// sides are set to that size.
		int size = (int) (AppUtils.getScreenHeight() * 0.08f);
		LayoutParams wp_wc = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		float density = AppUtils.getDisplayMetrics().density;
		RelativeLayout layout = new RelativeLayout(getContext());
		layout.setPadding(0, 0, 0, 0);
		layout.setLayoutParams(wp_wc);
		
		SquareImageView imageView = new SquareImageView(getContext());
		// Ids 2425, 2441 and 2457 repeat in every cell and in the title bar. RelativeLayout rules
		// such as BELOW and RIGHT_OF resolve among siblings, so the repeats don't clash.
		imageView.setId(2425);
		imageView.setLayoutParams(wp_wc);
		LayoutParams iconP = new LayoutParams(size, size);
		// This margin and the badge margins are raw pixels, not dp.
		iconP.topMargin = 10;
		iconP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		imageView.setLayoutParams(iconP);
		layout.addView(imageView);
		
		TextView titleView = new TextView(getContext());
		titleView.setId(2441);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		titleView.setTextColor(Color.BLACK);
		LayoutParams titleP = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (23 * density));
		titleP.addRule(RelativeLayout.BELOW, 2425);
		titleView.setLayoutParams(titleP);
		titleView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		layout.addView(titleView);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TruncateAt.END);
		
		TextView notice = new TextView(getContext());
		notice.setClickable(false);
		notice.setFocusable(false);
		notice.setId(2457);
		notice.setBackgroundResource(R.drawable.slid_tool_red);
		notice.setGravity(Gravity.CENTER);
		LayoutParams rightSizeParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightSizeParam.addRule(RelativeLayout.RIGHT_OF, 2425);
		rightSizeParam.topMargin = 0;
		// The negative left margin pulls the badge 10 px back over the icon's right edge.
		rightSizeParam.leftMargin = -10; 
		notice.setLayoutParams(rightSizeParam);
		notice.setTextColor(Color.WHITE);
		notice.setTextSize(10);
		notice.setText("hot");
		notice.getPaint().setFakeBoldText(true);
		// Hidden by default, and nothing in this class makes it visible.
		notice.setVisibility(View.GONE);
		layout.addView(notice);
		
		return layout;
	}
	
	void initViews(){
		try {
			// The panel starts hidden, and the catch below also hides it if building fails.
			setVisibility(View.GONE);
			float density = AppUtils.getDisplayMetrics().density;
			RelativeLayout.LayoutParams titleRP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(30 * density));
			LinearLayout titleLay = new LinearLayout(getContext());
			titleLay.setLayoutParams(titleRP);
			titleLay.setId(2322);
			titleLay.setBackgroundResource(R.drawable.slid_item_background);
			titleLay.setOrientation(LinearLayout.HORIZONTAL);
			titleLay.setGravity(Gravity.CENTER_VERTICAL);
			titleLay.setPadding((int)(3 * density), (int)(5 * density), 0, (int)(5 * density));
			
			
			ImageView leftImg = new ImageView(getContext());
			leftImg.setId(2425);
			leftImg.setImageResource(R.drawable.slid_title_second);
			
			LinearLayout.LayoutParams leftP = new LinearLayout.LayoutParams((int)(15 * density), (int)(15 * density));
			leftImg.setLayoutParams(leftP);
			
			
			TextView titleView = new TextView(getContext());
			titleView.setId(2441);
			titleView.setPadding((int)(5 * density), 0, 0, 0);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			titleView.setTextColor(Color.BLACK);
			titleView.setGravity(Gravity.CENTER_VERTICAL);
			titleView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			titleView.setText(R.string.slid_ad_recommend_app);
			
			titleLay.addView(leftImg);
			titleLay.addView(titleView);
			
			View spaceView = new View(getContext());
			// The zero-width spacer with weight 1 takes up the free width, pushing the next button
			// to the right end.
			LinearLayout.LayoutParams spaceLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
			spaceLp.weight = 1;
			spaceView.setLayoutParams(spaceLp);
			titleLay.addView(spaceView);
			
			
			TextView tvNext = new TextView(getContext());
			tvNext.setId(2338);
			tvNext.setBackgroundResource(R.drawable.slid_button_shape);
			tvNext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			tvNext.setTextColor(Color.BLACK);
			tvNext.setGravity(Gravity.CENTER_VERTICAL);
			LinearLayout.LayoutParams nextLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			nextLp.gravity = Gravity.CENTER;
			nextLp.rightMargin = 5;
			tvNext.setLayoutParams(nextLp);
			tvNext.setGravity(Gravity.CENTER);
			tvNext.setText(R.string.slid_ad_recommend_next);
			tvNext.setOnClickListener(this);
			titleLay.addView(tvNext);
			
			addView(titleLay);
			
			LinearLayout itemLayout = new LinearLayout(getContext());
			RelativeLayout.LayoutParams itemRP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The cell row sits below the title bar (2322), and the divider sits below the row
			// (2354).
			itemRP.addRule(RelativeLayout.BELOW, 2322);
			itemLayout.setLayoutParams(itemRP);
			itemLayout.setId(2354);
			// A weight sum of 3, with each cell at weight 1 and width 0, splits the row into equal
			// thirds. All three cells share the same params object p.
			itemLayout.setWeightSum(3);
			itemLayout.setGravity(Gravity.CENTER);
			
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
			p.weight = 1;
			
			firstItem = new RelativeLayout(getContext());
			firstItem.setId(2386);
			firstItem.addView(createItemView());
			firstItem.setBackgroundResource(R.drawable.slid_selector_item);
			firstItem.setLayoutParams(p);
			
			secondItem = new RelativeLayout(getContext());
			secondItem.setId(2418);
			secondItem.addView(createItemView());
			secondItem.setBackgroundResource(R.drawable.slid_selector_item);
			secondItem.setLayoutParams(p);
			
			
			thirdItem = new RelativeLayout(getContext());
			thirdItem.setId(2450);
			thirdItem.addView(createItemView());
			thirdItem.setBackgroundResource(R.drawable.slid_selector_item);
			thirdItem.setLayoutParams(p);
			
			itemLayout.addView(firstItem);
			itemLayout.addView(secondItem);
			itemLayout.addView(thirdItem);
			
			addView(itemLayout);
			
			View lineView = new View(getContext());
			lineView.setBackgroundColor(0xffd0d0d0);
			RelativeLayout.LayoutParams linLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
			linLp.addRule(RelativeLayout.BELOW, 2354);
			lineView.setLayoutParams(linLp);
			addView(lineView);
			
			
			firstItem.setOnClickListener(this);
			secondItem.setOnClickListener(this);
			thirdItem.setOnClickListener(this);
			
			setBackgroundColor(Color.WHITE);
		} catch (Exception e) {
			e.printStackTrace();
			setVisibility(View.GONE);
		}
	}
	
	public void parseData(JSONArray array){
		try {
			PackageManager pm = getContext().getPackageManager();
			// Clearing both lists first means each call replaces the previous data instead of
			// appending to it.
			finished = false; 
			iconUrls.clear();
			items.clear();
			int length = array.length();
			for(int i=0; i<length; i++){
				try {
					JSONObject json = array.getJSONObject(i);
					// Only the first element carries panel settings, and empty probability or
					// operation_action strings become 0. A missing key makes getString throw, and
					// the inner catch then skips the whole element, settings and item alike.
					if(i == 0){
						String temp = json.getString("probability");
						
						this.probability = TextUtils.isEmpty(temp) ? 0 : Integer.valueOf(temp);;
						temp = json.getString("operation_action");
						this.operationAction = TextUtils.isEmpty(temp) ? 0 : Integer.valueOf(temp);;
						
						this.timeQuantum = json.getString("time_quantum");
						this.lockPackageName = json.getString("lock_package_name");
					}
					
					AiconBean bean = new AiconBean();
					bean.setPackageName(json.getString("packageName"));
					bean.setName(json.getString("name"));
					bean.setIcon(json.getString("icon"));
					bean.setRedPoint(json.getString("redPoint"));
					
					JSONObject jumpJSON = json.getJSONObject("jump");
					bean.setJumpMode(jumpJSON.getString("jumpMode"));
					bean.setMarket_packages(jumpJSON.getString("market_packages"));
					bean.setMarket_url(jumpJSON.getString("market_url"));
					// The number field is optional: an empty string leaves it unset on the bean.
					String temp = jumpJSON.getString("number");
					if(!TextUtils.isEmpty(temp)){
						bean.setNumber(Integer.valueOf(temp));
					}
					bean.setAction(jumpJSON.getString("action"));
					bean.setJumpPackageName(jumpJSON.getString("packageName"));
					bean.setUrl(jumpJSON.getString("url"));
					bean.setParas(jumpJSON.getString("paras"));
					
					//判断是否安装了
					String packageNameNow = bean.getJumpPackageName();
					// The install check uses the jump target package and falls back to the bean's
					// own package.
					if(TextUtils.isEmpty(packageNameNow)){
						packageNameNow = bean.getPackageName();
					}
					try {
						// Entries with no package, and apps that already have a launch intent, are
						// skipped. If the lookup throws, the entry is kept.
						if(TextUtils.isEmpty(packageNameNow) || pm.getLaunchIntentForPackage(packageNameNow) != null){
							continue;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Items without an icon URL are dropped, which keeps items and iconUrls the
					// same length.
					if(!TextUtils.isEmpty(bean.getIcon())){
						iconUrls.add(bean.getIcon());
						items.add(bean);
					}
				} catch (Exception e) {
				}
			}
			// The loader is started even when both lists are empty.
			new IconLoader(iconUrls, AgridAdLayout.this);
		} catch (Exception e) {
			e.printStackTrace();
			setVisibility(View.GONE);
		}
	}
	
	
	
	public void checkAndLoad() {
		try {
			//判断可见性
			if(probability > 5){
				int daposit = new Random().nextInt(10000);
				
				if(daposit > probability * 100){
					setVisibility(View.GONE);
					return;
				}
			}else{
				String quantum = timeQuantum;
				if(!TextUtils.isEmpty(quantum)){
					long currentTime = System.currentTimeMillis();
					if(quantum.contains("-")){  //时间
						// For a date range, the parts at indices 0 and 1 after splitting on "_"
						// are the start and end, parsed with AppUtils.dateFormat; times outside
						// that range hide the view.
						String[] array = quantum.trim().split("_");
						Date d1 = AppUtils.dateFormat.parse(array[0]);
						Date d2 = AppUtils.dateFormat.parse(array[1]);
						if(currentTime < d1.getTime() || currentTime > d2.getTime()){
							setVisibility(View.GONE);
							return;
						}
					}else if(quantum.contains(":")){ //精确到分钟
						// Both time modes split on an underscore and need a second part. A quantum
						// with no underscore has no array[1], and the exception lands in the outer
						// catch.
						String[] array = quantum.trim().split("_");
						Date d1 = new Date();
						String today = AppUtils.timeFormat.format(d1);
						// Times of day are compared as strings, so the bounds must use the same
						// fixed-width form that AppUtils.timeFormat produces. For example, with
						// bounds 08:00 and 22:00, a formatted time of 23:10 compares above 22:00
						// and hides the panel.
						if(today.compareTo(array[0]) < 0 || today.compareTo(array[1]) > 0){
							setVisibility(View.GONE);
							return;
						}
					}else{
						// A plain number counts seconds. At 20 or more, the view hides while fewer
						// than that many seconds have passed since AdConfig.lastShownTime, e.g. 60
						// shows it at most once a minute; smaller values never hide.
						int quan = Integer.valueOf(quantum);
						if(quan >= 20 && currentTime - AdConfig.lastShownTime < quan * 1000L){
							setVisibility(View.GONE);
							return;
						}
					}
				}
			}
			// Reached only when no rule hid the panel. Images are queued on the main handler, and
			// IconLoadTask runs on the shared executor.
			setImages();
			AppUtils.executor.execute(new IconLoadTask(this));
		} catch (Exception e) {
			// A parse or format failure in the rules above still queues setImages, but skips
			// IconLoadTask and leaves visibility unchanged.
			setImages();
		}
	}
	
	@Override
	public void onFinish(){
		System.err.println("println agrid  onFinish " + items.size());
		this.finished = true;
		this.position = 0;
		// Running checkAndLoad again after each load redraws the random chance or rechecks the
		// time window, so a reload can hide the panel.
		checkAndLoad();
	}

	@Override
	public void reloadIcons(){
		// Retries only when the network is up, and the new loader reuses the current iconUrls
		// without parsing again.
		if(AppUtils.isNetworkAvailable(getContext())){
			new IconLoader(iconUrls, AgridAdLayout.this);
		}
	}

	@Override
	public void onClick(View v) {
		// With no items, every click is ignored, including clicks on the next button.
		if (v == null || items.size() <= 0) {
			return;
		}
		try {
			switch (v.getId()) {
			case 2386:
				// The three cells behave the same way: each posts its own tag, and this class
				// never sets those tags.
				SlidToolMainView.getInstance().postEvent(v.getTag());
				break;
			case 2418:
				SlidToolMainView.getInstance().postEvent(v.getTag());
				break;
			case 2450:
				SlidToolMainView.getInstance().postEvent(v.getTag());
				break;
			case 2338:
				setImages();
				break;
			default:
				break;
			}
			// Runs after the switch for whichever clicked view carries an AiconBean tag; null and
			// other tags are skipped.
			if(v.getTag() != null && v.getTag() instanceof AiconBean){
				AiconBean bean = (AiconBean) v.getTag();
				AppUtils.executor.execute(new ItemClickTask(this, bean));
			}
		} catch (Exception e) {
			// A failure during click handling hides the whole panel.
			e.printStackTrace();
			setVisibility(View.GONE);
		}
		
	}

	public void setImages() {
		// Queued instead of run inline, so setImages can be called from onFinish or the click
		// handler, and ImagesTask runs later on the handler's thread.
		SlidToolMainView.mainHandler.post(new ImagesTask(this));
	}
	
	

}
