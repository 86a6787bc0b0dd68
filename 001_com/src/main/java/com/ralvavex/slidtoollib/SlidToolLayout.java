/*
 * Builds a drawer container with two tool panels, one sliding in from each side, over a
 * transparent full-size content frame that holds two thin edge strips used as an alert cue. The
 * constructor measures the screen once and sizes everything from that: the strips are one
 * fifteenth of the width and the panels four fifths. Later calls fan out to both panels. Adapters,
 * watchers, checkers and listeners set here are forwarded to each panel, and the pause, resume and
 * stop hooks call a refresh method on each. The alert state is a static flag shared by every
 * instance, and updateAlertFrame must be called to make the strips follow it.
 */
package com.ralvavex.slidtoollib;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.ralvavex.slidtoollib.view.AppsAdapterListener;
import com.ralvavex.slidtoollib.view.AppsGridAdapter;
import com.ralvavex.slidtoollib.view.ItemClickWatcher;
import com.ralvavex.slidtoollib.view.PushItemClickListener;
import com.ralvavex.slidtoollib.view.SlidSearchView;
import com.ralvavex.slidtoollib.view.SlidToolView;
import com.ralvavex.slidtoollib.view.PanelFactory;
import com.ralvavex.slidtoollib.view.UiStyle;
import com.ralvavex.slidtoollib.view.SystemChecker;

import java.util.List;

public class SlidToolLayout extends DrawerLayout {
	/**
	 * Static, so one setAlert call affects every instance; the strips change only when
	 * updateAlertFrame next runs.
	 */
	static boolean alertEnabled;
	private SlidToolView leftPanel;
	private SlidToolView rightPanel;
	/**
	 * Edge strips inside the content frame. Both start GONE and are always shown or hidden
	 * together, with leftFrame's visibility serving as the state for both.
	 */
	View leftFrame;
	View rightFrame;
	View behideView;
	/**
	 * Kept so that an adapter created after the watcher was set still receives it; see
	 * createAppsGridAdapter.
	 */
	private ItemClickWatcher itemClickWatcher;
	private AppsGridAdapter appsGridAdapter;
	/**
	 * Read once in the constructor; nothing here recomputes them, so the strip and panel sizes
	 * stay as first measured.
	 */
	private int screenWidth;
	private int screenHeight;

	public SlidToolLayout(Context context) {
		super(context);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// 设置面板宽度为屏幕的百分之八十
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();

		// Added first, at match-parent size and with no gravity, so DrawerLayout treats it as the
		// content view rather than as a drawer.
		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setOnTouchListener(new LayoutTouchListener(this));
		frameLayout.setBackgroundColor(Color.TRANSPARENT);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		frameLayout.setLayoutParams(lp);
		rightFrame = new View(context);
		// Strip width uses integer division, e.g. 1080 / 15 = 72 px; the gravity pins the strip to
		// the right edge of the frame.
		rightFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth / 15,
				LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		rightFrame.setBackgroundResource(Drawables.slid_alert_frame);
		leftFrame = new View(context);
		leftFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth / 15,
				LayoutParams.MATCH_PARENT, Gravity.LEFT));
		leftFrame.setBackgroundResource(Drawables.slid_alert_frame_left);
		leftFrame.setVisibility(View.GONE);
		rightFrame.setVisibility(View.GONE);
		frameLayout.addView(rightFrame);
		frameLayout.addView(leftFrame);
		addView(frameLayout);
		// Style 0 from the factory is used for both panels, and the same style object is passed to
		// each.
		UiStyle defaultUiStyle = PanelFactory.getUiStyle(0);
		addPanel(defaultUiStyle, Gravity.LEFT);
		addPanel(defaultUiStyle, Gravity.RIGHT);
		SlidSearchView.refreshSearchData(context);
	}

	/**
	 * Static, so search data can be refreshed before any layout exists; it makes the same call as
	 * the constructor and resumePanels.
	 */
	public static void prepareSearch(Context context) {
		SlidSearchView.refreshSearchData(context);
	}

	/**
	 * Creates one panel per side at 80% width, e.g. (int)(1080 * 0.8) = 864 px. The gravity in the
	 * layout params is what makes DrawerLayout treat the panel as a drawer opening from that edge.
	 * Any gravity other than LEFT or RIGHT is ignored, and no panel is added.
	 */
	private void addPanel(UiStyle uiStyle, int gravity) {
		switch (gravity) {
		case Gravity.LEFT:
			leftPanel = new SlidToolView(getContext(), gravity, uiStyle);
			leftPanel.setLayoutParams(new DrawerLayout.LayoutParams((int) (screenWidth*0.8),
					LayoutParams.MATCH_PARENT, gravity));
			addView(leftPanel);
			break;
		case Gravity.RIGHT:
			rightPanel = new SlidToolView(getContext(), gravity, uiStyle);
			rightPanel.setLayoutParams(new DrawerLayout.LayoutParams((int) (screenWidth*0.8),
					LayoutParams.MATCH_PARENT, gravity));
			addView(rightPanel);
			break;
		default:
			break;
		}
	}

	/**
	 * Only stores the flag; call updateAlertFrame on each layout to show or hide its strips.
	 */
	public static void setAlert(boolean enabled) {
		alertEnabled = enabled;
	}

	/**
	 * Builds one adapter and hands the same instance to both panels' grids, so data and listener
	 * changes reach both sides at once. A watcher already set through setItemClickWatcher is
	 * attached here, so the two setters may be called in either order. Each call replaces the
	 * stored adapter.
	 */
	public AppsGridAdapter createAppsGridAdapter(List data,
			AppsAdapterListener innerAppsAdapterListener) {
		AppsGridAdapter adapter = new AppsGridAdapter(data, screenHeight,
				screenWidth);
		if (leftPanel != null) {
			leftPanel.getAppsGridView().setAdapter(adapter);
		}
		if (rightPanel != null) {
			rightPanel.getAppsGridView().setAdapter(adapter);
		}
		adapter.setAppsAdapterListener(innerAppsAdapterListener);
		this.appsGridAdapter = adapter;
		if (itemClickWatcher != null) {
			Log.i("View", "appsGridAdapter");
			this.appsGridAdapter.setItemClickWatcher(itemClickWatcher);
		}

		return adapter;

	}

	/**
	 * Each lifecycle hook forwards to both panels: pause calls refreshTimeView, resume calls
	 * refreshViews and re-requests search data, and stop calls refreshSettingView.
	 */
	public void pausePanels() {
		if (leftPanel != null) {
			leftPanel.refreshTimeView();
		}

		if (rightPanel != null) {
			rightPanel.refreshTimeView();
		}

	}

	public void resumePanels() {
		if (leftPanel != null) {
			leftPanel.refreshViews();
		}

		if (rightPanel != null) {
			rightPanel.refreshViews();
		}
		SlidSearchView.refreshSearchData(getContext());
	}

	public void stopPanels() {
		if (leftPanel != null) {
			leftPanel.refreshSettingView();
		}

		if (rightPanel != null) {
			rightPanel.refreshSettingView();
		}

	}

	/**
	 * Acts only on a change of state. With the flag on and the strips hidden, it shows them and
	 * starts the animation; with the flag off and the strips shown, it hides them and clears it.
	 * Repeated calls in the same state do nothing.
	 */
	public void updateAlertFrame() {
		if (alertEnabled && leftFrame.getVisibility() == View.GONE) {
			leftFrame.setVisibility(View.VISIBLE);
			rightFrame.setVisibility(View.VISIBLE);
			leftFrame.clearAnimation();
			rightFrame.clearAnimation();
			// Each listener is built with this layout and the next animation in line, and the
			// third is given the first, so the three are linked in a ring.
			Animation fadeInAnim = AnimationUtils.loadAnimation(getContext(),
					Anims.middle_alpha1);
			Animation dimAnim = AnimationUtils.loadAnimation(getContext(),
					Anims.middle_alpha2);
			Animation fadeOutAnim = AnimationUtils.loadAnimation(getContext(),
					Anims.middle_alpha3);
			fadeInAnim.setAnimationListener(new FrameFirstAnimListener(this, dimAnim));
			dimAnim.setAnimationListener(new FrameSecondAnimListener(this, fadeOutAnim));
			fadeOutAnim.setAnimationListener(new FrameThirdAnimListener(this, fadeInAnim));
			// Both strips run the same Animation instance, so they move in step.
			leftFrame.startAnimation(fadeInAnim);
			rightFrame.startAnimation(fadeInAnim);
		} else if (!alertEnabled && leftFrame.getVisibility() == View.VISIBLE) {
			leftFrame.setVisibility(View.GONE);
			rightFrame.setVisibility(View.GONE);
			leftFrame.clearAnimation();
			rightFrame.clearAnimation();
		}
	}

	public void setBehideView(View behideView) {
		this.behideView = behideView;
	}

	/**
	 * Forwards the watcher to both panels and also stores it, so a later createAppsGridAdapter can
	 * attach it; if an adapter already exists, it is updated now.
	 */
	public void setItemClickWatcher(ItemClickWatcher onitemClickWatcher) {
		if (leftPanel != null) {
			leftPanel.setOnitemClickWatcher(onitemClickWatcher);
		}
		if (rightPanel != null) {
			rightPanel.setOnitemClickWatcher(onitemClickWatcher);
		}
		this.itemClickWatcher = onitemClickWatcher;
		if (appsGridAdapter != null) {
			Log.i("View", "onItemClickWatcher");
			this.appsGridAdapter.setItemClickWatcher(onitemClickWatcher);
		}
	}

	/**
	 * Unlike the item click watcher, this value and the two push setters below are not stored
	 * here; only the panels keep them.
	 */
	public void setSystemChecker(SystemChecker systemChecker) {
		if (leftPanel != null) {
			leftPanel.setSystemChecker(systemChecker);
		}
		if (rightPanel != null) {
			rightPanel.setSystemChecker(systemChecker);
		}
	}

	public void setPushAppAdapter(BaseAdapter adapter) {
		if (leftPanel != null) {
			leftPanel.setPushItemAdapter(adapter);
		}
		if (rightPanel != null) {
			rightPanel.setPushItemAdapter(adapter);
		}
	}

	public void setPushItemClickListener(PushItemClickListener listener) {
		if (leftPanel != null) {
			leftPanel.setPushItemClickListener(listener);
		}
		if (rightPanel != null) {
			rightPanel.setPushItemClickListener(listener);
		}
	}
}
