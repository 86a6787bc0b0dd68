/*
 * Builds the whole slide-out panel in code. A bottom strip of system shortcut buttons is pinned to
 * the bottom edge, and a vertical column fills the space above it. The column holds, in order, the
 * clock, search, a centred "Market" label, push items, system settings and the app grid. A mask
 * image is drawn on the side chosen by mode. The public setters then pass adapters, watchers, the
 * checker and the style on to the child views after construction.
 */
package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavex.slidtoollib.SlidResources;

public class SlidToolView extends FrameLayout {

    private int screenHeight;

    private int screenWidth;

    /**
     * With the value 3, the mask image uses frame_mask and sits on the right edge. Any other value
     * selects frame_mask_right on the left edge.
     */
    private int mode = 3;

    private SystemCallerView systemCallerView;

    private DividerView topSpacer;

    private DividerTouchView topSpacerTouch;

    private DividerView callerSpacer;

    private DividerTouchView callerSpacerTouch;

    private SlidSearchView searchView;

    private AppsGridView appsGridView;

    private SystemSettingView settingView;

    private TextView marketLabel;

    private DividerView searchSpacer;

    private DividerTouchView searchSpacerTouch;

    private DividerView lineSpacer;

    private DividerTouchView lineSpacerTouch;

    private DividerView pushSpacer;

    private DividerTouchView pushSpacerTouch;

    private TopTimeView topTimeView;

    private PushLayout pushLayout;

    private DividerView settingSpacer;

    private DividerTouchView settingSpacerTouch;

    UiStyle uiStyle;

    /**
     * Every size is in pixels, taken from the default display. With a 1080x1920 screen, the bottom
     * strip is 213 px tall, the clock 120 px, the search view 537 px, the push area 240 px, and
     * the settings row 174 px with 19 px margins above and below.
     */
    public SlidToolView(Context context, int mode, UiStyle uiStyle) {
        super(context);
        this.mode = mode;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
        this.uiStyle = uiStyle;
        setBackgroundResource(SlidResources.slid_background);
        RelativeLayout whole = new RelativeLayout(context);
        whole.setPadding(screenWidth / 100, 0, screenWidth / 100, 0);
        LayoutParams wholeParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        whole.setLayoutParams(wholeParams);
        addView(whole);
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setPadding(screenWidth / 100, 0, screenWidth / 100, 0);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        // The id 2748 lets topParams place the column above this strip, so the two never overlap.
        bottomLayout.setId(2748);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                screenHeight / 9);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(bottomParams);
        callerSpacer = new DividerView(this, context);
        callerSpacerTouch = new DividerTouchView(this, context);
        systemCallerView = new SystemCallerView(context, screenWidth, screenHeight, uiStyle);
        systemCallerView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        bottomLayout.addView(callerSpacer);
        bottomLayout.addView(systemCallerView);
        whole.addView(bottomLayout);
        LinearLayout topLayout = new LinearLayout(getContext());
        topLayout.setPadding(screenWidth / 100, 0, screenWidth / 100, 0);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // ABOVE together with ALIGN_PARENT_TOP makes the column fill exactly the space left over
        // by the bottom strip.
        topParams.addRule(RelativeLayout.ABOVE, 2748);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topLayout.setLayoutParams(topParams);
        whole.addView(topLayout);
        topTimeView = new TopTimeView(context, screenWidth, screenHeight, uiStyle);
        topTimeView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                screenHeight / 16));
        topSpacer = new DividerView(this, context);
        topSpacerTouch = new DividerTouchView(this, context);
        // The search view stores this screen size in its static fields.
        searchView = new SlidSearchView(context, screenWidth, screenHeight, uiStyle);
        searchView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (screenHeight * 0.28)));
        searchSpacer = new DividerView(this, context);
        searchSpacerTouch = new DividerTouchView(this, context);
        settingView = new SystemSettingView(context, screenWidth, screenHeight, uiStyle);
        LinearLayout.LayoutParams settingParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                screenHeight / 11);
        settingParams.topMargin = screenHeight / 100;
        settingParams.bottomMargin = screenHeight / 100;
        settingView.setLayoutParams(settingParams);
        settingSpacer = new DividerView(this, context);
        settingSpacerTouch = new DividerTouchView(this, context);
        RelativeLayout marketContainer = new RelativeLayout(context);
        marketContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        marketLabel = new TextView(context);
        // Id 3258 anchors the two divider lines, one on each side of the centred label.
        marketLabel.setId(3258);
        marketLabel.setTextColor(uiStyle.textColor);
        marketLabel.setPadding(screenHeight / 100, 0, screenHeight / 100, 0);
        marketLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 37);
        marketLabel.setText("Market");
        marketLabel.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        marketLabel.setLayoutParams(labelParams);
        marketContainer.addView(marketLabel);
        // The width is MATCH_PARENT, but LEFT_OF limits the line to the space left of the label.
        // The line is 1 dp tall.
        DividerView leftLine = new DividerView(this, context);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 1));
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftParams.addRule(RelativeLayout.LEFT_OF, 3258);
        leftLine.setLayoutParams(leftParams);
        DividerView rightLine = new DividerView(this, context);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 1));
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.addRule(RelativeLayout.RIGHT_OF, 3258);
        rightLine.setLayoutParams(rightParams);
        marketContainer.addView(leftLine);
        marketContainer.addView(rightLine);
        lineSpacer = new DividerView(this, context);
        lineSpacerTouch = new DividerTouchView(this, context);
        pushLayout = new PushLayout(context, screenWidth, screenHeight, uiStyle);
        pushLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, screenHeight / 8));
        pushSpacer = new DividerView(this, context);
        pushSpacerTouch = new DividerTouchView(this, context);
        appsGridView = new AppsGridView(context, screenWidth, screenHeight);
        appsGridView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // The order of addView sets the vertical order of the column.
        topLayout.addView(topTimeView);
        topLayout.addView(searchView);
        topLayout.addView(marketContainer);
        topLayout.addView(pushLayout);
        topLayout.addView(settingView);
        topLayout.addView(appsGridView);
        ImageView slidImg = new ImageView(context);
        slidImg.setBackgroundResource(mode == 3 ? SlidResources.frame_mask
                : SlidResources.frame_mask_right);
        slidImg.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                mode == 3 ? Gravity.RIGHT : Gravity.LEFT));
        // Added last, so it draws over the content in the FrameLayout.
        addView(slidImg);
        setOnTouchListener(new ViewTouchListener(this));
    }

    /**
     * Rounds half up. At density 2.75, 1 dp gives 2.75 + 0.5 = 3.25, which becomes 3 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Only unregisters the clock's time receiver. This undoes the registration that refreshViews
     * performs.
     */
    public void refreshTimeView() {
        topTimeView.unregisterTimeReceiver();
    }

    public void refreshViews() {
        topTimeView.registerTimeReceiver();
        settingView.refreshAll();
    }

    public void refreshSettingView() {
        settingView.refreshAll();
    }

    public AppsGridView getAppsGridView() {
        return appsGridView;
    }

    public void setAppsGridAdapter(AppsGridAdapter adapter) {
        appsGridView.setAdapter(adapter);
    }

    /**
     * Hands the same watcher to the push area, the clock and the search views. The search watcher
     * is static, so it affects every SlidSearchView.
     */
    public void setOnitemClickWatcher(ItemClickWatcher watcher) {
        pushLayout.setItemClickWatcher(watcher);
        topTimeView.setItemClickWatcher(watcher);
        SlidSearchView.setOnItemClickWatcher(watcher);
    }

    public void setPushItemAdapter(BaseAdapter adapter) {
        pushLayout.setAdapter(adapter);
    }

    public void setPushItemClickListener(PushItemClickListener l) {
        pushLayout.setPushItemClickListener(l);
    }

    public void setSystemChecker(SystemChecker checker) {
        systemCallerView.setSystemChecker(checker);
    }

    /**
     * Replaces the background resource set in the constructor with a plain colour. The style is
     * not passed on to the child views here.
     */
    public void setUiStyle(UiStyle uiStyle) {
        this.uiStyle = uiStyle;
        setBackgroundColor(uiStyle.backgroundColor);
    }
}
