/*
 * Shows one DIY lock-screen scene, picked by the int extra "sence_id", and lets the user apply it
 * as the lock theme or open it through ThemeLauncher. onCreate registers a Handler with
 * ThemeManager, loads the scene, binds the views and fills them, and finishes at once if no scene
 * is found. A click on the download area applies the scene only when it is not already the saved
 * scene. Theme-status messages 90122 and 90123 then re-check the saved scene id and switch the
 * button between its applied (gray, disabled) and apply (green, enabled) states.
 */
package com.evmeria.lock.ui;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.ui.widget.SenceProduceView;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.main.data.ThemeStatusEvent;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.screen.lock.screenlock.R;

public class SenceDetailActivity extends BaseActivity implements Handler.Callback,
    View.OnClickListener {

  private Context context = null;
  
  private RelativeLayout contentLayout;  
  private ProgressBarView progressBar;
  private LinearLayout centerLayout;
  private TextView nameText;
  private SenceProduceView produceView = null;
  private DIYSence sence;
  private ImageLoaderHelper imageLoader = null;
  private View diyButton;
  
  private View downloadView; 
  private TextView progressText;
  private Handler handler;
  private ThemeManager themeManager = null;
  /**
   * When true, setButtonState shows the gray background even for a scene that is not applied.
   */
  private boolean busy;
  private String applyText = null;  
  private String appliedText = null;

  /**
   * A null bundle or a lookup exception leaves sence as it was, and a missing key reads as 0
   * (Bundle.getInt default). Callers test sence for null afterwards.
   */
  private void loadSence(Bundle extra) {
    if (extra!=null) {
      try {
        sence = DiySenceUtil.findSence(this, extra.getInt("sence_id"));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Sends two events: one uses the scene name as the label, the other uses it as the action.
   */
  private void reportSwitchTheme(DIYSence theme) {
    Analytics.logEvent(context, "锁屏商店", "DIY锁屏详情页", "切换DIY主题", theme.getSenceName());
    Analytics.logEvent(context, "锁屏商店", "切换DIY主题", theme.getSenceName(), null);
  }

  /**
   * Changes only the background. Whether downloadView is enabled is set separately by the callers.
   */
  private void setButtonState(boolean applied) {
    if(applied || busy){
      centerLayout.setBackgroundResource(R.drawable.btn_download_center_gray);
    }else{
      centerLayout.setBackgroundResource(R.drawable.btn_download_center_green);
    }
  }
  
  private void showToast(String tip) {
    ToastUtil.getInstance(context).show(tip);
  }

  private void initTexts() {
    applyText = getStringByName("lab_apply");// 应用
    appliedText = getStringByName("lab_applied");// 已应用
  }

  private void updateView() {
    if(sence!=null){
      nameText.setText(sence.getSenceName());
      produceView.setData(sence);
      diyButton.setVisibility(View.VISIBLE);
      diyButton.setOnClickListener(this);
      
      // A scene counts as applied only when the saved scene id equals its id. This method leaves
      // downloadView's enabled state untouched; onClick re-checks the id before applying.
      boolean isDownloaded = DiySenceUtil.getSavedSenceId(this) == sence.getId();
      if (isDownloaded) {
        // 显示已应用状态
        setButtonState(true);
        progressText.setText(appliedText);
      } else {
        // 显示未应用状态
        setButtonState(false);
        progressText.setText(applyText);
      }
    }
  }
  
  /**
   * Must run after imageLoader is set, because SenceProduceView is built with it and fills
   * contentLayout.
   */
  private void bindViews() {
    contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
    progressBar = (ProgressBarView) findViewById(R.id.pb_wait);
    centerLayout = (LinearLayout) findViewById(R.id.rl_center);
    nameText = (TextView) findViewById(R.id.tv_name);
    diyButton = findViewById(R.id.theme_detail_bottom_btn_diy);
    
    produceView = new SenceProduceView(context, imageLoader);
    contentLayout.addView(produceView, new LayoutParams(LayoutParams.MATCH_PARENT,
                                                         LayoutParams.MATCH_PARENT));
    
    progressText = (TextView) findViewById(R.id.tv_progress);
    
    downloadView = findViewById(R.id.rl_download);
    downloadView.setOnClickListener(this);
    // The share icon is hidden and gets no click listener here.
    findViewById(R.id.img_share).setVisibility(View.GONE);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sence_detail_page);

    context = this;
    // The activity is the callback, so status messages from ThemeManager reach handleMessage on
    // the thread that created the Handler, here the main thread.
    handler = new Handler(this);
    imageLoader = ImageLoaderHelper.getInstance(context);
    themeManager = ThemeManager.getInstance();
    Log.i("handleMessage","handleMessage regist");
    // Registered before the scene is loaded. If loading fails, finish() still leads to onDestroy,
    // which unregisters it.
    themeManager.addListener(handler);

    // The texts must exist before updateView and handleMessage use them.
    initTexts();
    loadSence(getIntent().getExtras());
    if (sence != null) {
      bindViews();
      updateView();
    } else {
      finish();
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops queued status messages so none are handled after the views are gone.
    handler.removeCallbacksAndMessages(null);
    themeManager.removeListener(handler);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Cleared first so a failed lookup finishes the activity instead of keeping the old scene on
    // screen. Views from onCreate are reused; only updateView runs.
    sence = null;
    loadSence(intent.getExtras());
    if (sence != null) {
      updateView();
    } else {
      finish();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

  }
  
  @Override
  protected void onResume() {
    super.onResume();

  }

 

  private void applySence() {
    // The flag and the ThemeStatusEvent post happen only the first time a DIY scene is applied, as
    // tracked in LockPrefs.
    if (!LockPrefs.isFirstDiyApplied()) {
      LockPrefs.setFirstDiyApplied(true);
      EventBus.getDefault().post(new ThemeStatusEvent());
    }
    themeManager.applyDiyTheme(sence);
    showToast(getStringByName("lab_settting_success"));
    // Disables the download area so it cannot be clicked again while this scene is applied.
    downloadView.setEnabled(false);
    setButtonState(true);
    progressText.setText(appliedText);
    reportSwitchTheme(sence);
  }
  
  private void launchPreview() {
      ThemeLauncher.launch(this, sence);
  }

  @Override
  public boolean handleMessage(Message msg) {
	Log.i("handleMessage","handleMessage");
    // If msg.obj is null or the lookup throws, app stays null and the message falls into the
    // not-applied branch below.
    ThemeInfo app = null;
    try {
      app = ThemeRepository.getTheme(msg.obj.toString());
    } catch (Exception e) {
      // do nothing
    }
    try {
      switch (msg.what) {
      case 90122:
      case 90123:
        // Applied only if the reported theme is this app's own package and the saved scene is this
        // one. Any other theme, or another DIY scene, re-enables Apply.
        if (app!=null && app.packageName.equals(getPackageName()) && DiySenceUtil.getSavedSenceId(context) == sence.getId()) {
          downloadView.setEnabled(false);
          setButtonState(true);
          progressText.setText(appliedText);
        } else {
          downloadView.setEnabled(true);
          setButtonState(false);
          progressText.setText(applyText);
        }
        break;
      
      default:
        break;
      }
      
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Returning false lets the Handler's own handleMessage run as well.
    return false;
  }

  @Override
  public void onClick(View v) {
    try {
      int id = v.getId();
      if (id == R.id.rl_download) {
        // Repeated clicks on an already-saved scene do nothing.
        if (DiySenceUtil.getSavedSenceId(this) != sence.getId()) {
          applySence();
        }
      }
      else if (id == R.id.img_share) {
        // 分享按钮已隐藏，不处理
        
      } else if (id == R.id.theme_detail_bottom_btn_diy) {
          launchPreview();
      } 
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
}
