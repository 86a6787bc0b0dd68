/*
 * Builds a side-sliding tool panel as a RelativeLayout. A left column holds a folder list, a thin
 * rule line and an edit button. To its right is a content area with an ad strip above a
 * three-column grid, and a shared folder layout and a recommendation dialog are stacked over the
 * same region. The constructor creates the lists and listeners, builds every child in initViews,
 * starts a loader thread and registers with EventBus. Entries in folderInfos become header views
 * of folderList through rebuildFolderItems, and badge updates are posted to mainHandler so they
 * run on its looper thread. The view unregisters from the bus on detach and registers again on the
 * next attach.
 */
package com.ralvavex.slidtoolv2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavex.R;
import com.ralvavex.slidtoolv2.event.BackEvent;
import com.ralvavex.slidtoolv2.event.ExposeEvent;
import com.ralvavex.slidtoolv2.folder.FolderData;
import com.ralvavex.slidtoolv2.folder.FolderLayout;
import com.ralvavex.slidtoolv2.notice.NoticeView;
import com.ralvavex.slidtoolv2.recommend.AgridAdLayout;
import com.ralvavex.slidtoolv2.recommend.ApngDialog;
import com.ralvavex.slidtoolv2.recommend.RecommendEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑工具窗：左侧为文件夹列表和编辑按钮，右侧为内容区
 */
public class SlidToolViewV2 extends RelativeLayout
{
	/**
	 * Handler() binds to the looper of whichever thread first loads this class. The runnables
	 * posted here change views, so that thread has to be the UI thread.
	 */
	public static final Handler mainHandler = new Handler();

	/**
	 * Layout sizes are fractions of AppUtils.getScreenWidth(). On a 1080 px screen the side
	 * column is 216 px wide, and the left panel is 224 px once the 8 px divider is added.
	 */
	private final float sideWidthRatio = 0.2f;
	/**
	 * Gives the slide handle's width: 54 px on a 1080 px screen.
	 */
	private final float marginRatio = 0.05f;
	/**
	 * Sets the slide handle height and the edit button height (less 2 px): 162 px and 160 px on a
	 * 1080 px screen.
	 */
	private final float heightRatio = 0.15f;
	private final float buttonHeightRatio = 0.15f;

	public ImageButton editButton;
	RelativeLayout contentLayout;
	public DynamicListView folderList;
	FolderLayout folderLayout;
	public DynamicGridView toolGrid;

	public AgridAdLayout adLayout;
	
	private RelativeLayout leftPanel;	

	public ToolPanel toolPanel;

	List itemPool;

	private View.OnClickListener backClickListener;
	public View.OnClickListener itemClickListener;
	View.OnClickListener folderClickListener;
	View.OnClickListener editClickListener;
	
	public String storeUrl = "http://store.example/";

	final GestureDetector gestureDetector;

	public PrefsStore prefs;

	public Drawable pendingDrawable;

	boolean dragging = false;
	
	public SlidToolViewV2(Context context)
	{
		super(context);
		
		// The lists are raw-typed: folderItems holds the item views and folderInfos holds
		// FolderData. The numbers are only initial capacities.
		folderItems = new ArrayList(4);
		folderInfos = new ArrayList(5);
		recommendInfos = new ArrayList(10);
		itemPool = new ArrayList(50);
		prefs = new PrefsStore();
		
		
		// Listeners are built before initViews because the edit button, the folder items and the
		// folder layout receive them while being constructed.
		folderClickListener = new FolderClickListener(this);
		editClickListener = new EditClickListener(this);
		backClickListener = new BackClickListener(this);
		itemClickListener = new ItemClickListener(this);
		
		gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
		setBackgroundColor(Color.TRANSPARENT);
		initViews(context);

		// Pairs with onDetachedFromWindow, which unregisters and sets busReleased. Because the
		// flag starts false, the first attach does not register a second time.
		EventBus.getDefault().register(this);
	}

	@SuppressWarnings("deprecation")
	private void initViews(Context context)
	{
		// Each step has its own try, so a failure in one part, such as a missing animation
		// resource, does not stop the later parts from being built.
		try
		{
			slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slid_right_enter);
			slideInAnimation.setAnimationListener(new SlideInListener(this));
			slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slid_right_exit);
			slideOutAnimation.setAnimationListener(new SlideOutListener(this));
		}
		catch (Resources.NotFoundException e)
		{
			e.printStackTrace();
		}

		try
		{
			// Numeric ids let sibling layout rules refer to each other: 273 is the left panel,
			// 4095 the divider, 856 the edit button, 4080 the rule line and 825 the folder list.
			leftPanel=new RelativeLayout(getContext());
			leftPanel.setId(273);
			leftPanel.setBackgroundColor(Color.WHITE);
			View divide=new View(getContext());
			divide.setId(4095);
			divide.setBackgroundResource(R.drawable.slid_middle_background);
			// The divider is 8 px wide and pinned to the panel's right edge. The panel width adds
			// these 8 px to the side column so the column and the divider sit side by side.
			RelativeLayout.LayoutParams divideparams=new RelativeLayout.LayoutParams(8, LayoutParams.FILL_PARENT);
			divideparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			divide.setLayoutParams(divideparams);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (8+ AppUtils.getScreenWidth() * sideWidthRatio) , LayoutParams.FILL_PARENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			leftPanel.setLayoutParams(params);
			leftPanel.addView(divide);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		try
		{
			contentLayout = new ContentLayout(this,context);
			contentLayout.setBackgroundColor(0xffeeeeee);
			contentLayout.setId(819);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// Fills everything to the right of the left panel (id 273).
			params.addRule(RelativeLayout.RIGHT_OF, 273);
			contentLayout.setLayoutParams(params);


			editButton = new ImageButton(context);
			editButton.setId(856);
			editButton.setOnClickListener(editClickListener);
			editButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
			editButton.setImageResource(R.drawable.slid_button_edit);
			// Padding is 3% of screen width top and bottom and 7% left and right. On a 1080 px
			// screen that is 32 px and 75 px after truncation, leaving 66 px for the icon in a 216
			// px button.
			int padding = (int) (editPaddingRatio * AppUtils.getScreenWidth());
			int sidePadding = (int) (editPaddingRatioY * AppUtils.getScreenWidth());
			editButton.setPadding(sidePadding, padding, sidePadding, padding);
			editButton.setBackgroundColor(0);
			// The button is 216 x 160 px on a 1080 px screen, anchored to the panel bottom and
			// left of the divider.
			RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams((int) (sideWidthRatio * AppUtils.getScreenWidth()), (int) (heightRatio * AppUtils.getScreenWidth() ) -2);
			editParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			editParams.addRule(RelativeLayout.LEFT_OF,4095);
			editButton.setLayoutParams(editParams);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			folderList = new DynamicListView(context);
			// -1 is 0xFFFFFFFF, opaque white. It is used for both the background and the cache
			// color hint so the list keeps one color while scrolling.
			folderList.setBackgroundColor(-1);
			folderList.setSelector(R.drawable.slid_selector_item);
			folderList.setVerticalScrollBarEnabled(false);
			folderList.setId(825);
			folderList.setDivider(null);
			folderList.setCacheColorHint(-1);
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams((int) (sideWidthRatio * AppUtils.getScreenWidth()), LayoutParams.MATCH_PARENT);
			// The list fills the column above the rule line, which sits above the edit button.
			// From the bottom the stack is button, line, list.
			rl.addRule(RelativeLayout.ABOVE, 4080);
			rl.addRule(RelativeLayout.LEFT_OF,4095);
			folderList.setLayoutParams(rl);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		SlidPanelView panelView = null;
		try
		{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (sideWidthRatio * AppUtils.getScreenWidth()), LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.ABOVE,4080);
			params.addRule(RelativeLayout.LEFT_OF,4095);
			panelView = new SlidPanelView(context);
			// The handle sits just right of the left panel and is centred vertically.
			RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams((int) (marginRatio * AppUtils.getScreenWidth()),(int) (heightRatio * AppUtils.getScreenWidth()));
			panelParams.addRule(RelativeLayout.RIGHT_OF, 273);
			panelParams.addRule(RelativeLayout.CENTER_VERTICAL);
			panelView.setLayoutParams(panelParams);

		}
		catch (Exception e)
		{
		}

		try
		{
			// The ad strip goes into the content area first, and the grid is laid out below it by
			// its id.
			adLayout = new AgridAdLayout(getContext());
			adLayout.setId(ID_AD_LAYOUT);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			adLayout.setLayoutParams(params);
			contentLayout.addView(adLayout);

			toolGrid = new DynamicGridView(context);
			toolGrid.setId(817);
			toolGrid.setSelector(R.drawable.slid_selector_item);
			toolGrid.setBackgroundColor(-1);
			toolGrid.setCacheColorHint(-1);
			toolGrid.setNumColumns(3);
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			rl.addRule(RelativeLayout.BELOW,ID_AD_LAYOUT);
			toolGrid.setLayoutParams(rl);

			params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.RIGHT_OF, 273);
			// The grid and the whole content area start hidden.
			toolGrid.setVisibility(View.GONE);
			
			contentLayout.setVisibility(View.GONE);

			contentLayout.addView(toolGrid);

			// Adds the folder layout to this view before the left panel, handle, dialog and
			// content area. Those later children are therefore drawn above it.
			initFolderLayout();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{

			View line = new View(getContext());
			line.setId(4080);
			line.setBackgroundColor(0xffdddddd);
			// A 2 px rule with 17 px side margins and a 1 px top margin, placed above the edit
			// button.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
			params.addRule(RelativeLayout.ABOVE, 856);
			params.addRule(RelativeLayout.LEFT_OF,4095);
			params.topMargin = 1;
			params.leftMargin = 17;
			params.rightMargin = 17;
			line.setLayoutParams(params);

			// Children are added in drawing order: left panel, handle, dialog, content area.
			// bringToFront at the end moves the left panel last, so it draws over the rest.
			this.addView(leftPanel);

			this.addView(panelView);
			
			// This inner try has an empty catch. If the dialog cannot be created, only the dialog
			// is skipped and the remaining children are still added.
			try
			{
				recommendDialog = new ApngDialog(context);
				RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				dialogParams.addRule(RelativeLayout.RIGHT_OF,273);
				recommendDialog.setLayoutParams(dialogParams);
				recommendDialog.showNextAd();
				this.addView(recommendDialog);
			}
			catch(Exception ex)
			{
				
			}

			this.addView(contentLayout);
			
			this.leftPanel.addView(editButton);
			this.leftPanel.addView(line);
			this.leftPanel.addView(folderList);
			this.leftPanel.bringToFront();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Runs after every child has been added. Each call to startLoadThread starts a separate
		// thread.
		startLoadThread();
		
		onLayoutDone();
	}

	/**
	 * Empty hook, called as the last step of initViews. A subclass can override it to run once all
	 * children exist.
	 */
	public void onLayoutDone()
	{

	}

	private float editPaddingRatio = 0.03f;
	private float editPaddingRatioY = 0.07f;

	private static final int ID_AD_LAYOUT = 2320;
	
	int lastIndex = 0;

	/**
	 * 为文件夹数据创建列表项并加入左侧列表头部，图标取不到时不添加
	 * @param folderData
	 */
	@SuppressWarnings("deprecation")
	private void addFolderItem(FolderData folderData)
	{
		try
		{
			Drawable icon = null;
			// Apps get their icon from the package manager. Other entries decode their stored
			// icon, and a null bitmap leaves icon null.
			if(folderData.isApp())
			{
				icon = folderData.getAppInfo().loadIcon(getContext().getPackageManager());
			}
			else
			{
				Bitmap bmp = IconUtil.decodeBitmap(folderData.getIconInfo().getIcon());
				if(bmp != null)
				{
					icon = new BitmapDrawable(getResources(),bmp);
				}
			}

			if (icon != null)
			{
				RelativeLayout item = new RelativeLayout(getContext().getApplicationContext());

				RelativeLayout toolIconLayout = new RelativeLayout(getContext().getApplicationContext());

				SquareImageView iconImage = new SquareImageView(getContext().getApplicationContext());

				iconImage.setScaleType(ImageView.ScaleType.FIT_XY);
				// On a 1080 px screen this padding is 43 px per side, so the square icon in a 216
				// px column is 130 px.
				int padding = (int) (0.04f * AppUtils.getScreenWidth());
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				toolIconLayout.setLayoutParams(params);
				toolIconLayout.setPadding(padding, padding, padding, padding);
				toolIconLayout.addView(iconImage, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

				iconImage.setId(ID_TOOL_ITEM_IMAGE);
				iconImage.setImageDrawable(icon);
				
				final TextView toolItem = new TextView(getContext());
				toolItem.setId(ID_TOOL_ITEM_RED);
				toolItem.setVisibility(View.GONE);
				toolItem.setBackgroundResource(R.drawable.slid_tool_red);
				toolItem.setGravity(Gravity.CENTER);
				RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				badgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				// Puts the badge at the top right, 15 px inside the icon padding: 28 px from the
				// top and right on a 1080 px screen.
				badgeParams.setMargins(0, padding - 15, padding - 15, 0);
				toolItem.setLayoutParams(badgeParams);
				toolItem.setTextColor(Color.WHITE);
				toolItem.setTextSize(8);
				toolItem.getPaint().setFakeBoldText(true);
				// Starts hidden with "0". Only a non-empty red-point string other than "0" makes
				// it visible.
				toolItem.setText("0");
				
				item.addView(toolIconLayout);
				item.addView(toolItem);

				item.setLayoutParams(params);
				
				// App entries never get a badge here. For other entries the red-point string is
				// shown as is, and the whole item starts its animation.
				if(!folderData.isApp())
				{
					String redPoint = folderData.getIconInfo().getRedPoint();
					if (!TextUtils.isEmpty(redPoint) && !redPoint.equals("0"))
					{
						toolItem.setText("" + redPoint);
						toolItem.setVisibility(View.VISIBLE);
						NoticeView.startIconAnimation(item);
					}
				}

				// The tag lets the click listener and updateRedPoints get the entry back from the
				// view.
				item.setTag(folderData);

				item.setOnClickListener(folderClickListener);

				folderItems.add(item);

				// Added as a header view, so the items appear in the order added and before any
				// adapter rows.
				folderList.addHeaderView(item);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Volatile, so a write from one thread is seen by the others, including the separate loader
	 * threads.
	 */
	volatile boolean loading = false;

	final void startLoadThread()
	{
		new Thread(new LoadRunnable(this)).start();
	}

	final LoadCallback createFolderCallback()
	{
		return new FolderLoadCallback(this);
	}

	final OnHoverCellListener createRecommendCallback()
	{
		return new RecommendHoverListener(this);
	}

	private void initFolderLayout()
	{
		try
		{
			// create must run before getInstance hands back the shared layout.
			FolderLayout.create(getContext(), folderClickListener);
			folderLayout = FolderLayout.getInstance();
			folderLayout.setId(819);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.RIGHT_OF, 273);
			folderLayout.setLayoutParams(params);
			folderLayout.setVisibility(View.GONE);
			addView(folderLayout);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		if (needsRefresh)
		{
			onReady();
		}
	}

	public void onReady()
	{

	}

	private static final int ID_TOOL_ITEM_IMAGE = 13689;

	private static final int ID_TOOL_ITEM_RED = 13705;

	public int lockCount = 0;

	private float touchSlopLeft = 0.015f;
	private float touchSlopTop = 0.020f;
	private float touchSlopRight = 0.015f;
	private float touchSlopBottom = 0.020f;

	public void updateRedPoints()
	{
		try
		{
			if (folderItems.size() > 0)
			{
				setLockCount(lockCount);
			}
			// Index 0 is skipped here; its badge is handled by setLockCount. Entries without an icon
			// have no item, so each item's entry is taken from its tag.
			for (int i = 1; i < folderItems.size(); i++)
			{
				FolderData entry = (FolderData) ((View) folderItems.get(i)).getTag();
				
				String redPoint = entry.getIconInfo().getRedPoint();
				// When the red point is empty or "0", the animation is stopped on the image and
				// also on the item itself, because addFolderItem started it on the item.
				if (!TextUtils.isEmpty(redPoint) && !"0".equals(redPoint))
				{
					View item = (View) folderItems.get(i);
					View imageView = item.findViewById(ID_TOOL_ITEM_IMAGE);
					NoticeView.startIconAnimation(imageView);
				}
				else
				{
					View item = (View) folderItems.get(i);
					View imageView = item.findViewById(ID_TOOL_ITEM_IMAGE);
					NoticeView.stopIconAnimation(imageView);
					NoticeView.stopIconAnimation(item);
				}
			}
			if (recommendView != null)
			{
				TextView redView = (TextView) recommendView.findViewById(ID_TOOL_ITEM_RED);
				if (redView != null)
				{
					// The count update is posted through mainHandler rather than applied here, so
					// callers on other threads stay off the view.
					mainHandler.post(new RecommendCountRunnable(this,redView));
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean initialized = false;

	public void reloadAsync()
	{
		if (recommendInfos.size() >= 0)
		{
			// Each call starts a new thread.
			new Thread(new ReloadRunnable(this)).start();
		}
	}

	public void refreshItems()
	{
		try
		{
			// Posting lets any thread call this; the rebuild itself runs on mainHandler's looper.
			mainHandler.post(new RebuildRunnable(this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public int recommendCount = 1;

	public boolean needsRefresh = false;

	@Override
	@SuppressLint("NewApi")
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		
		// Drawn over all children on the next draw only, then cleared.
		if(pendingDrawable != null)
		{
			pendingDrawable.draw(canvas);
			pendingDrawable = null;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only the key-up of Back is handled here and reported as consumed. Key-down and all other
		// keys go to the superclass.
		boolean rt = true;
		switch (event.getAction())
		{
		case KeyEvent.ACTION_UP:
			switch (event.getKeyCode())
			{
			case KeyEvent.KEYCODE_BACK:
				try
				{
					// Back first acts on the dialog if it is shown. Otherwise it leaves edit mode
					// by simulating an edit-button click, and only then posts a BackEvent.
					if(this.recommendDialog.isShown())
					{
						this.recommendDialog.showNextAd();
						break;
					}
				
					if (editButton.isSelected())
					{
						editClickListener.onClick(editButton);
					} 
					else
					{
						EventBus.getDefault().post(
								new BackEvent());
					}
				}
				catch (Exception exception)
				{
					exception.printStackTrace();
				}
				break;
			default:
				rt = super.dispatchKeyEvent(event);
				break;
			}

			break;
		default:
			rt = super.dispatchKeyEvent(event);
			break;
		}
		return rt;
	}

	Animation slideInAnimation;
	Animation slideOutAnimation;
	AnimationAdapter adapter;
	
	RelativeLayout recommendView = null;
	
	public void scheduleRelayout()
	{
		// Runs on the UI thread through the folder list's message queue.
		folderList.post(new RelayoutRunnable(this));
	}

	public void setVibrate(boolean startDrag)
	{
		
	}

	public void rebuildFolderItems()
	{
		try
		{
			// With more than 10 entries the list is left as it is, and the lock badge is not
			// reposted.
			if(folderInfos.size() > 10)
			{
				return;
			}
			
			if (folderInfos != null && folderInfos.size() > 0)
			{
				// Old headers are removed and their animations stopped before new ones are added;
				// otherwise each item would be listed twice.
				for(View item : (List<View>)folderItems)
				{
					NoticeView.stopIconAnimation(item);
					folderList.removeHeaderView(item);
				}
				folderItems.clear();
				// The adapter is cleared while the headers change and set again afterwards. Older
				// ListView releases accept addHeaderView only before setAdapter.
				folderList.setAdapter(null);
				for(FolderData entry : (List<FolderData>)folderInfos)
				{
					addFolderItem(entry);
				}
				folderList.setAdapter(adapter);
			}
			// Reposts the first item's badge after each rebuild.
			setLockCount(lockCount);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void setFunctionVisibility(final boolean showRecommend, 
			final boolean showFolder, final boolean show,
			final boolean showEditButton)
	{
		// All four flags are captured and applied later on mainHandler's looper.
		mainHandler.post(new VisibilityRunnable(this, showRecommend, showFolder, show, showEditButton));
	}

	/**
	 * EventBus calls this on a background thread. The panel is marked visible in prefs when the
	 * folder and recommendation lists are not both empty.
	 */
	public void onEventBackgroundThread(CheckItemsEvent event)
	{
		if (prefs.shouldCheck())
		{
			List all = new ArrayList();
			all.addAll(folderInfos);
			all.addAll(recommendInfos);
			boolean visible = !AppUtils.isListEmpty(all);
			prefs.setVisible(visible);
		}
	}
	
	public void onEventMainThread(ExposeEvent event)
	{
	}
	
	public void onEventMainThread(RecommendEvent event)
	{
		// Every recommendation event type except 11 triggers an item rebuild.
		if (event.getType() != 11)
		{
			refreshItems();
		}
	}

	/**
	 * Stores num and posts a badge update for item 0 only. With no items the count is just stored,
	 * and rebuildFolderItems shows it later.
	 */
	public void setLockCount(final int num)
	{
		lockCount = num;

		if (folderItems.size() > 0)
		{
			final View closeView = (View) folderItems.get(0);
			TextView redView = (TextView) closeView.findViewById(ID_TOOL_ITEM_RED);
			if (redView != null)
			{
				mainHandler.post(new LockCountRunnable(this,redView));
			}
		}
	}

	public List folderItems;

	public void dismissRecommend()
	{
		this.recommendDialog.showAd();
	}

	public List folderInfos;

	public List recommendInfos;

	public void setRecommendCount(final int num)
	{
		// Posts an update only when the number changes and recommendView exists.
		if (recommendCount != num)
		{
			recommendCount = num;
			if (recommendView != null)
			{
				TextView redView = (TextView) recommendView.findViewById(ID_TOOL_ITEM_RED);
				if (redView != null)
				{
					mainHandler.post(new RecommendCountRunnable(this,redView));
				}
			}
		}
	}

	@Override
	public void setVisibility(int visibility)
	{
		super.setVisibility(visibility);
	}

	/**
	 * True from detach until the next attach, so each attach leaves exactly one bus registration.
	 */
	private boolean busReleased = false;

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (busReleased)
		{
			EventBus.getDefault().register(this);
			busReleased = false;
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		EventBus.getDefault().unregister(this);
		busReleased = true;
		super.onDetachedFromWindow();
	}

	/**
	 * A null view does nothing. Only the view and its direct children are changed; deeper
	 * descendants keep their own visibility.
	 */
	public void setVisibility(View view,int visibility)
	{
		if (view != null)
		{
			view.setVisibility(visibility);
			try
			{
				if (view instanceof ViewGroup)
				{
					ViewGroup group = ((ViewGroup) view);
					int count = group.getChildCount();
					for (int i = 0; i < count; i++)
					{
						group.getChildAt(i).setVisibility(visibility);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public ApngDialog recommendDialog;

	public IconUtil iconUtil;
}
