/*
 * Hosts the lock-screen DIY editor. onCreate builds a SceneManager from either a scene id or a
 * default package name in the intent, and the presenter, package listener, type handlers, delete
 * manager and account are all fetched through its getInstance. The activity acts as both
 * DiyCallback and DiyEditorView, and it posts most callbacks to the UI thread as small Runnable
 * classes that receive the activity. onInitialized builds one hidden picker fragment per type,
 * while large and delete fragments stack in a second container that the back key clears first. The
 * state field and the paired show and hide animations tie the control panel's visibility to
 * pausing the shared ScreenPreview.
 */
package com.ralvavex.main.diy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evmeria.lock.data.ThemeAssetDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.core.SceneManager;
import com.ralvavex.main.diy.editor.DiyAccount;
import com.ralvavex.main.diy.editor.DiyCallback;
import com.ralvavex.main.diy.editor.DiyDeleteManager;
import com.ralvavex.main.diy.editor.DiyEditorView;
import com.ralvavex.main.diy.editor.DiyPackageListener;
import com.ralvavex.main.diy.editor.DiySenceEditPresenter;
import com.ralvavex.main.diy.editor.DiyTypeHandler;
import com.ralvavex.main.diy.editor.ScreenPreview;
import com.ralvavex.main.diy.picker.AbstractDiyFragment;
import com.ralvavex.main.diy.picker.DeleteSorceFragment;
import com.ralvavex.main.diy.picker.DiyFastSelectFragment;
import com.ralvavex.main.diy.picker.DiyLargeBgSorceFragment;
import com.ralvavex.main.diy.picker.FastSelectFragment;
import com.ralvavex.main.diy.picker.LargeSorceFragment;
import com.ralvavex.main.diy.receiver.DiySorcePackageReceiver;
import com.ralvavex.main.diy.view.DiyTitleBar;
import com.ralvavex.main.diy.view.DiyTypeButton;
import com.ralvavex.main.diy.view.DiyProgressDialog;
import com.ralvavex.main.diy.view.QuitDialog;
import com.ralvavex.main.diy.view.SaveDialog;
import com.ralvavex.res.Anims;
import com.ralvavex.res.Drawables;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.ralvavex.res.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LockDiyActivity extends FragmentActivity implements DiyCallback,DiyEditorView{
		
	/**
	 * Picker fragments keyed by type id. initFragments fills this once, and a non-empty map is
	 * what stops a second fill; onBackPressed scans it to hide whichever one is visible.
	 */
	@SuppressLint("UseSparseArrays") Map<Integer,AbstractDiyFragment> fragments = new HashMap<Integer,AbstractDiyFragment>();
	/**
	 * Type handlers keyed by the same type ids. Each is fetched from sceneManager in initFragments
	 * and handed to its fragment as presenter.
	 */
	@SuppressLint("UseSparseArrays") private Map handlers = new HashMap<Integer,DiyTypeHandler>();
	int pendingType = 0;
	boolean guideShowing = false;
		
	View fragmentContainer;
	DiyAccount account;
	/**
	 * One button per editor type, and index i lines up with typeSelectorIds, typeTitleIds and
	 * typeIds. The bottom menu must therefore hold at most five children, or initViews indexes
	 * past these arrays.
	 */
	DiyTypeButton[] typeButtons = new DiyTypeButton[5];
	private int[] typeSelectorIds = new int[]{
			Drawables.diy_type_bg_selector,
			Drawables.diy_type_clock_selector,
			Drawables.diy_type_unlock_selector,
			Drawables.diy_type_effect_selector,
			Drawables.diy_type_weather_selector
	};
	private int[] typeTitleIds = new int[]{
			Strings.diy_dead_type_bg,
			Strings.diy_dead_type_clock,
			Strings.diy_dead_type_unlock,
			Strings.diy_dead_type_effect,
			Strings.diy_dead_type_weather
	};
	/**按钮与typeIds的顺序是对应的*/
	private int[] typeIds = new int[]{
			1,
			3,
			2,
			4,
			5
	};
	
	ScreenPreview screenPreview;
	
	DiySenceEditPresenter presenter;

	FrameLayout animLayout;
	
	RelativeLayout controlLayout;
	DiyTitleBar titleBar;
	LinearLayout bottomMenu;
	View flipLeft;
	View flipRight;
	Toast toast;
	
	private Animation bottomHideAnim;
	private Animation bottomShowAnim;
	private Animation leftHideAnim;
	private Animation leftShowAnim;
	private Animation rightHideAnim;
	private Animation rightShowAnim;
	private Animation topHideAnim;
	private Animation topShowAnim;
	
	private AbstractDiyFragment largeFragment;
	private DeleteSorceFragment deleteFragment;
	private DiySorcePackageReceiver packageReceiver;
	private DiyProgressDialog progressDialog;
	
	SceneManager sceneManager;
	
	private GestureDetector.SimpleOnGestureListener gestureListener = new TapGestureListener(this);
	private TabAnimationListener tabAnimationListener = new TabAnimationListener(this);
	/**
	 * onInitialized sets this to 1, and showControls and hideControls set it to 3. onResume
	 * restarts the preview only when it equals 2.
	 */
	int state = 1;
	/**
	 * Reads has_shown_diy_guide_layer from the default preferences. Only while it is false does it
	 * inflate the guide into the window's decor view, so the guide lies over the whole layout,
	 * title bar included. The click listener is given the root and the preferences.
	 */
	private void showGuideIfNeeded(){
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		final boolean guideShown = preferences.getBoolean("has_shown_diy_guide_layer", false);
		if(!guideShown){
			ViewGroup root = (ViewGroup) this.getWindow().getDecorView();			
			LayoutInflater inflater = LayoutInflater.from(this);
			// attachToRoot is false, so inflate returns the guide view itself, which is then added
			// explicitly on the next line.
			final View guide = inflater.inflate(Layouts.diy_edit_guide, root,false);			
			root.addView(guide);
			guide.setOnClickListener(new GuideDismissListener(this, root, preferences));
		}
	}
	/**
	 * Stores the action on tabAnimationListener, which is the listener of bottomShowAnim, before
	 * showControls starts that animation.
	 */
	void showControlsThen(Runnable action){
		tabAnimationListener.setEndAction(action);
		showControls();
	}
	/**
	 * Posts to the UI thread so presenter callbacks can use it from any thread.
	 */
	private void showMessage(String msg){
		this.runOnUiThread(new MessageRunnable(this, msg));
			
	}
	/**
	 * Creates the dialog lazily and then reuses it. A repeated call only updates the message,
	 * because show is skipped while the dialog is visible. Exceptions are printed and swallowed.
	 */
	void showProgressDialog(String msg){
		if(progressDialog == null)
			progressDialog = new DiyProgressDialog(this);
		try{
			progressDialog.setMessage(msg);
			progressDialog.setCancelable(false);//按返回键不会消失
			progressDialog.setCanceledOnTouchOutside(false);//在对话框之外点击无效
			if(!progressDialog.isShowing())
				progressDialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}

	}	
	/**
	 * Uses the preview view's current size, so a call made before layout passes a width and height
	 * of zero.
	 */
	void captureThumbnail(boolean force){
		presenter.captureThumbnail(screenPreview.getPreviewView().getWidth(), screenPreview.getPreviewView().getHeight(), force);
	}	
	/**
	 * Listens for package add, remove and replace broadcasts. The package data scheme is needed
	 * for these intents to match the filter. The listener comes from sceneManager, so sceneManager
	 * must already exist, as onCreate ensures.
	 */
	private void registerPackageReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");
        
        packageReceiver=new DiySorcePackageReceiver();
        packageReceiver.setListener((DiyPackageListener) sceneManager.getInstance(DiyPackageListener.class, this));
        registerReceiver(packageReceiver, intentFilter);
	}	
		
	/**
	 * The new-scene button is visible only when the current scene is not new. After show, the
	 * control panel is brought back with showControls.
	 */
	final void showQuitDialog(){
		QuitDialog quitDialog = new QuitDialog(this);
		quitDialog.setNewButtonVisible(!presenter.isNewSence());
		quitDialog.setQuitListener(new ToolbarActionListener(this));
        quitDialog.show();
        this.showControls();
		
	}
	/**
	 * Prefills the dialog with the presenter's current scene name.
	 */
	final void showSaveDialog(){
		SaveDialog saveDialog = new SaveDialog(this);
		saveDialog.setSceneName(presenter.getSenceName());
		saveDialog.setSaveListener(new NameInputListener(this));
		saveDialog.show();
	}
	/**
	 * Must run after setContentView, otherwise each findViewById here returns null and the next
	 * call on the result throws.
	 */
	private void initViews(){
		
		fragmentContainer = findViewById(Ids.diy_fragment_container);
		animLayout = (FrameLayout) findViewById(Ids.diy_anim_layout);
		
		controlLayout = (RelativeLayout) findViewById(Ids.diy_control_layout);
		GestureDetector d = new GestureDetector(this,gestureListener);
		// Touches on the control layout are forwarded together with a GestureDetector built around
		// gestureListener.
		controlLayout.setOnTouchListener(new TouchForwarder(this, d));
		
		titleBar = (DiyTitleBar) findViewById(Ids.diy_top_bar);
		titleBar.getBackBtn().setOnClickListener(new BackClickListener(this));
		titleBar.getSaveBtn().setOnClickListener(new SaveClickListener(this));
		titleBar.getComponentListBtn().setOnClickListener(new StatisticsClickListener(this));
		
		bottomMenu = (LinearLayout) findViewById(Ids.diy_bottom_menu_layout);
		for(int i = 0;i<bottomMenu.getChildCount();i++){
			// Every child is cast to DiyTypeButton, so the bottom menu may contain only such
			// buttons.
			typeButtons[i] = (DiyTypeButton) bottomMenu.getChildAt(i);
			typeButtons[i].setImageResource(typeSelectorIds[i]);
			typeButtons[i].setId(typeIds[i]);//设置id在于查找fragment
			typeButtons[i].setTitle(this.getString(typeTitleIds[i]));
			typeButtons[i].setOnClickListener(new TabClickListener(this));
		}
		
		flipLeft = findViewById(Ids.diy_flip_left);
		flipLeft.setOnClickListener(new ApplyClickListener(this));
		
		flipRight = findViewById(Ids.diy_flip_right);
		flipRight.setOnClickListener(new ToggleClickListener(this));
				
	}

	/**
	 * Posts TaskRunnable to the UI thread. onInitialized calls this right after the fragments are
	 * added.
	 */
	private void startTask(){
		  this.runOnUiThread(new TaskRunnable(this));
	}

	/**
	 * Does nothing if no dialog was ever created. Errors from dismiss are printed and ignored.
	 */
	final void dismissProgressDialog(){
		try{
			if(progressDialog != null){
				progressDialog.dismiss();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Adds one hidden picker fragment per type id in a single transaction. Type id 1 gets a
	 * FastSelectFragment and every other id gets a DiyFastSelectFragment. Each fragment receives
	 * its handler as presenter and, when the handler has any categories, the first one. The early
	 * return stops a repeated onInitialized from adding a second set.
	 */
	private void initFragments(){
		if(fragments.size()>0)return;
		final FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(Anims.activity_fade_in, 0);
		for(int i=0;i<typeIds.length;i++){
			DiyTypeHandler  handler = (DiyTypeHandler) sceneManager.getInstance(DiyTypeHandler.class, typeIds[i]);
			handlers.put(typeIds[i], handler);
			AbstractDiyFragment f;
			if(typeIds[i] == 1)
				f = new FastSelectFragment();
			else
				f = new DiyFastSelectFragment();
		
			f.setPresenter(handler);
			if(handler.getCategories().size()>0)
				f.setCategory((DIYCategory) handler.getCategories().get(0));
			fragments.put(typeIds[i], f);
			ft.add(Ids.diy_fragment_container, f,f.toString());
            // Added hidden, so at first every picker fragment is invisible and onBackPressed finds
            // none shown.
            ft.hide(f);      
		}
        ft.commit();
	}
	
	/**
	 * Adds a DeleteSorceFragment, backed by the DiyDeleteManager, to the large-fragment container,
	 * but only when the field is null; a second request while one is open does nothing.
	 * onBackPressed and onLoadingStart clear the field, so the next request builds a fresh
	 * fragment.
	 */
	final void showLargeFragment(){	
		if(deleteFragment == null){
			final DiyDeleteManager m = (DiyDeleteManager) sceneManager.getInstance(DiyDeleteManager.class);
			deleteFragment = new DeleteSorceFragment();
			deleteFragment.setPresenter(m);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction().setCustomAnimations(Anims.activity_fade_in, Anims.activity_fade_out,Anims.activity_fade_in, Anims.activity_fade_out);
			ft.add(Ids.diy_largefragment_container,deleteFragment).commit();
		}
		
	}
	
	/**
	 * Loads the four show and four hide animations. Each hide animation carries a listener, but
	 * among the show animations only bottomShowAnim does, through tabAnimationListener.
	 */
	private void initAnimations(){
		bottomHideAnim = AnimationUtils.loadAnimation(this, Anims.control_bottom_hide);
		bottomHideAnim.setAnimationListener(new HidePanelAnimListener(this));
		
		bottomShowAnim = AnimationUtils.loadAnimation(this, Anims.control_bottom_show);
		bottomShowAnim.setAnimationListener(tabAnimationListener);
		
		leftHideAnim = AnimationUtils.loadAnimation(this, Anims.control_left_hide);
		leftHideAnim.setAnimationListener(new HideUpButtonAnimListener(this));
		
		leftShowAnim = AnimationUtils.loadAnimation(this, Anims.control_left_show);
		
		rightHideAnim = AnimationUtils.loadAnimation(this, Anims.control_right_hide);
		rightHideAnim.setAnimationListener(new ButtonAnimListener(this));
		
		rightShowAnim = AnimationUtils.loadAnimation(this, Anims.control_right_show);
		
		topHideAnim = AnimationUtils.loadAnimation(this, Anims.control_top_hide);
		topHideAnim.setAnimationListener(new HideRootAnimListener(this));
		
		topShowAnim = AnimationUtils.loadAnimation(this, Anims.control_top_show);
	}
	/**
	 * Pauses the preview and starts each panel's show animation; flipLeft takes part only while it
	 * is enabled. The bottom menu and fragment container are made visible before their animation
	 * starts.
	 */
	final void showControls(){
		screenPreview.pause();
		this.state = 3;
		if(flipLeft.isEnabled()){
			flipLeft.setVisibility(View.VISIBLE);
			flipLeft.startAnimation(leftShowAnim);
		}
		bottomMenu.setVisibility(View.VISIBLE);
		fragmentContainer.setVisibility(View.VISIBLE);
		bottomMenu.startAnimation(bottomShowAnim);//fragment的显示.由animationListener触发

		titleBar.setVisibility(View.VISIBLE);
		titleBar.startAnimation(topShowAnim);

		flipRight.setVisibility(View.VISIBLE);
		flipRight.startAnimation(rightShowAnim);
	}
	/**
	 * Unlike showControls, this changes no visibility and does not touch the preview. It only
	 * starts the hide animations, whose listeners were attached in initAnimations.
	 */
	final void hideControls(){
		state = 3;
		
		if(flipLeft.isEnabled()){
			flipLeft.startAnimation(leftHideAnim);
		}
		bottomMenu.startAnimation(bottomHideAnim);
		titleBar.startAnimation(topHideAnim);
		flipRight.startAnimation(rightHideAnim);
	}
	
	/**
	 * Configures the ImageLoader singleton with ten threads. onCreate calls this first, before any
	 * view that loads images is set up.
	 */
	private void initImageLoader(){
		ImageLoaderConfiguration.Builder para = new ImageLoaderConfiguration.Builder(this);
		para.threadPoolSize(10);
		// Pack thumbnails ("http://<type>/thumbnail_<id>.jpg" with the pack's name and path as
		// extras) are read from the pack's assets.
		para.imageDownloader(new ThemeAssetDownloader(this));
		ImageLoader.getInstance().init(para.build());
	}
	
	
	/**
	 * typeId is not passed on; the runnable receives only the activity.
	 */
	@Override
	public void onAddFailed(int typeId) {
		this.runOnUiThread(new AddFailedRunnable(this));
	}
	@Override
	public void onDownloadRequested(int itemIndex, DIYCategory category) {
		this.runOnUiThread(new DownloadDialogRunnable(this, itemIndex, category));
		
	}
	/**
	 * Vibrates for 100 ms. Any exception from the vibrator is printed and does not stop the
	 * category from being shown.
	 */
	@Override
	public void onCategorySelected(int typeId, DIYCategory category,DIYSorceNew sorce) {
		try{
			Vibrator vib = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
			vib.vibrate(100);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		this.runOnUiThread(new SelectCategoryRunnable(this, category, typeId));
	}	
	@Override
	public void onSourcesChanged(DIYSorceNew current,List sources) {
		this.runOnUiThread(new UpdateNavRunnable(this, sources, current));
	}
	
	/**
	 * Replaces the large fragment only when none exists or it holds another category, so choosing
	 * the same category again changes nothing. Type id 1 uses DiyLargeBgSorceFragment and other
	 * ids use LargeSorceFragment, and the old fragment is removed in the same transaction. On an
	 * exception, the field is cleared unless the fragment manager holds a fragment under its name.
	 */
	public void showCategoryFragment(final DiyTypeHandler handler,final DIYCategory c) {
		try{
			
			if(largeFragment == null || !largeFragment.getCategory().equals(c)){
				FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction().setCustomAnimations(Anims.activity_fade_in, Anims.activity_fade_out,Anims.activity_fade_in, Anims.activity_fade_out);
				if(largeFragment != null){
					ft.remove(largeFragment);
					largeFragment = null;
				}
				if(handler.getTypeId() == 1)
					largeFragment = new DiyLargeBgSorceFragment();
				else
					largeFragment = new LargeSorceFragment();
				largeFragment.setPresenter(handler);
				largeFragment.setCategory(c);

				ft.add(Ids.diy_largefragment_container,largeFragment,largeFragment.getFragmentName());
				ft.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
			if(largeFragment != null && getSupportFragmentManager().findFragmentByTag(largeFragment.getFragmentName())==null){
				largeFragment = null;
			}
		}

		
	}
	
	/**
	 * hintType 1 or 2 shows the matching string in the shared toast, and any other value shows
	 * nothing. The toast is created in onCreate.
	 */
	@Override
	public void showHint(int hintType) {
		switch(hintType){
		case 1:
			toast.setText(Strings.diy_bg_img_not_null);
			toast.show();
			break;
		case 2:
			toast.setText(Strings.diy_must_have_unlock);
			toast.show();
			break;
		}

		
	}
	/**
	 * With clearFragment true, removes any delete and large fragments in one transaction and nulls
	 * both fields, then shows the loading message and posts CreatePageRunnable. With false, the
	 * call does nothing.
	 */
	@Override
	public void onLoadingStart(boolean clearFragment) {
		if(clearFragment){
			if(deleteFragment != null||largeFragment != null){
				final FragmentTransaction ft = getSupportFragmentManager().beginTransaction().setCustomAnimations(Anims.activity_fade_in, Anims.activity_fade_out,Anims.activity_fade_in, Anims.activity_fade_out);
				if(deleteFragment != null) ft.remove(deleteFragment);
				if(largeFragment != null) ft.remove(largeFragment);
				ft.commit();
				deleteFragment = null;
				largeFragment = null;
			}
			showMessage(this.getString(Strings.diy_loading));
			runOnUiThread(new CreatePageRunnable(this));
		}
		
	}
	
	/**
	 * Fades out on leaving, using the same animation pair as the two start overrides.
	 */
	@Override
	public void finish() {
		overridePendingTransition(Anims.activity_fade_in, Anims.activity_fade_out); 
		super.finish();
	}
	@Override
	public void onSaveFailed() {
		this.runOnUiThread(new SaveFailedTask(this));
	}
	@Override
	public void onSaveSuccess() {
		this.runOnUiThread(new SaveSuccessTask(this));
	}
	@Override
	public void onLoading() {
		showMessage(getString(Strings.diy_loading));
	}
	/**
	 * The account is fetched before ShowPageRunnable is posted, so it is already set when the
	 * runnable runs.
	 */
	@Override
	public void onAccountLoaded() {
		account = (DiyAccount) sceneManager.getInstance(DiyAccount.class);
		this.runOnUiThread(new ShowPageRunnable(this));

	}
	/**
	 * Builds the fragments on the first call, posts TaskRunnable, pauses the preview and sets
	 * state to 1. pause is called on screenPreview directly, so it must be set before this
	 * callback arrives.
	 */
	@Override
	public void onInitialized() {
		this.initFragments();
		startTask();
		screenPreview.pause();
		this.state = 1;
	
	}
	@Override
	public void onLargeFragmentRequested() {
		try{
			Vibrator vib = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
			vib.vibrate(100);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		this.showLargeFragment();
		
	}
	@Override
	public void onCountOverMax() {
		this.runOnUiThread(new CountOverMaxRunnable(this));
	}
	@Override
	public void onExit() {
		finish();
	}
	
	/**
	 * Back closes layers from the top: first the delete fragment, then the large fragment, then
	 * the first visible picker fragment. Only when none of these is open does it show the loading
	 * dialog and ask the presenter for the config with LockDiyCallback.
	 */
	@Override
	public void onBackPressed() {
		if(deleteFragment != null){
			final FragmentTransaction ft = getSupportFragmentManager().beginTransaction().setCustomAnimations(Anims.activity_fade_in, Anims.activity_fade_out,Anims.activity_fade_in, Anims.activity_fade_out);
			ft.remove(deleteFragment).commit();
			deleteFragment = null;
		}else if(largeFragment!=null){
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction().setCustomAnimations(Anims.activity_fade_in, Anims.activity_fade_out,Anims.activity_fade_in, Anims.activity_fade_out);
			ft.remove(largeFragment).commit();
			largeFragment = null;
		} else{
			boolean allNotShown = true;
			for(Object o: fragments.keySet()){
				Integer k = (Integer) o;
				if(!fragments.get(k).isHidden()){
					allNotShown = false;
					// Finds the tab by type id, because initViews set each button's view id to its
					// type id.
					bottomMenu.findViewById(k).setSelected(false);
					getSupportFragmentManager().beginTransaction().setCustomAnimations(Anims.activity_fade_in, 0).hide(fragments.get(k)).commit();
					break;
				}
			}
			if(allNotShown){
				this.showProgressDialog(getString(Strings.diy_loading));
				presenter.requestConfig(new LockDiyCallback(this));
			}
		}
	}
	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Needs a senceId or a default_package extra, otherwise it finishes at once. getIntExtra
		// returns -1 when senceId is absent. For example, an intent carrying only default_package
		// gives -1, so the SceneManager is built from the package string.
		super.onCreate(savedInstanceState);
		initImageLoader();

		if(!getIntent().hasExtra("senceId")&&!this.getIntent().hasExtra("default_package")){
			finish();
			return;	
		}
	
		int sceneId = this.getIntent().getIntExtra("senceId", -1);
		if(sceneId!=-1){
			sceneManager = new SceneManager(this, sceneId);
		}else
			sceneManager = new SceneManager(this, this.getIntent().getStringExtra("default_package"));
		

		// Order matters: the content view comes before initViews, and sceneManager exists before
		// registerPackageReceiver and the presenter lookup.
		this.setContentView(Layouts.diy_main);				
		initViews();
		initAnimations();
		registerPackageReceiver();
		presenter = (DiySenceEditPresenter) sceneManager.getInstance(DiySenceEditPresenter.class, this);
		
		// Created once with empty text and reused by showHint, so a new hint replaces the current
		// text instead of creating another toast.
		toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
		EasyTracker.getInstance((Context) this).send(MapBuilder.createEvent("DIY界面", "进入界面", null, 0L).build());
		showGuideIfNeeded();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// packageReceiver stays null when onCreate returned early for missing extras, hence the
		// check.
		if(packageReceiver!=null)
			unregisterReceiver(packageReceiver);
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		System.exit(0);
	}
	
	/**当程序已经运行在后台,且使用者再次启动该程序时会调用此方法
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// Follows the same extra rules as onCreate, but reloads the scene in the existing
		// sceneManager instead of building a new one. setIntent comes first so that getIntent
		// reads the new extras.
		super.onNewIntent(intent);
		this.setIntent(intent);
		if(!getIntent().hasExtra("senceId")&&!this.getIntent().hasExtra("default_package")){
			finish();
			return;	
		}
		int sceneId = this.getIntent().getIntExtra("senceId", -1);
		if(sceneId!=-1){
			sceneManager.loadSence(sceneId);
		}else
			sceneManager.loadSence(this.getIntent().getStringExtra("default_package"));
		EasyTracker.getInstance((Context) this).send(MapBuilder.createEvent("DIY界面", "进入界面", null, 0L).build());
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The null check covers a pause that happens before the preview exists.
		if(screenPreview!=null){
			screenPreview.pause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Resumes only when state is 2. After showControls, hideControls or onInitialized the
		// state is 3 or 1, so the preview stays paused.
		if(screenPreview!=null && state == 2){
			screenPreview.resume();
		}

	}

	@Override
	public void startActivity(Intent intent) {

		// The transition is set before the new activity starts.
		overridePendingTransition(Anims.activity_fade_in, Anims.activity_fade_out); 
		super.startActivity(intent);
	}
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		overridePendingTransition(Anims.activity_fade_in, Anims.activity_fade_out); 
		super.startActivityForResult(intent, requestCode);
	}
	
}
