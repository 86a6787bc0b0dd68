/*
 * Shows a notice for queued apps on top of SlidToolMainView: first a card with an app's icon, its
 * notice count and an arrow panel, then a smaller tab holding a BowenView. show() takes one queued
 * package, fills the card and plays the enter animation. onAnimationEnd then chains a 1000 ms
 * pause, the exit animation, and finally the tab with its BowenView animation running. A touch
 * down on the card or the tab hides both and calls showSlid, and hide() always makes panelLayout
 * visible again.
 */
package com.ralvavex.slidtoolv2.reflect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.ralvavex.res.Anims;
import com.ralvavex.res.Drawables;
import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.SlidPanelView;
import com.ralvavex.slidtoolv2.SlidToolMainView;
import com.ralvavex.slidtoolv2.SquareImageView;
import com.ralvavex.slidtoolv2.notice.NoticeView;

import java.util.LinkedList;
import java.util.Queue;

public class MessageAnimator implements OnTouchListener, AnimationListener,
		ValueAnimator.AnimatorUpdateListener {
	private Context context;
	public RelativeLayout layout;
	Animation enterAnimation;
	Animation exitAnimation;
	private float time;
	/**
	 * First-in, first-out queue of package names waiting to be shown. It is a raw Queue, so show()
	 * casts each polled element to String.
	 */
	Queue pkgs = new LinkedList();
	SquareImageView imageView = null;
	TextView countView = null;
	public RelativeLayout lastLayout;
	private RelativeLayout bowenLayout;
	BowenView bowenView;

	/**
	 * Sizes are fractions of AppUtils.getScreenSize(). If it returns 1080, the item padding is 21
	 * px, the panel height 162 px and the panel width 54 px.
	 */
	public static final float X_ITEM_PADDING = 0.02f;
	private static final float X_PANEL_HEIGHT = 0.15f;
	private static final float X_PANEL_WIDTH = 0.05f;
	
	/**
	 * 创建最后一屏
	 */
	private void createLastLayout() {
		try {
			// The tab is built hidden and is made visible when the card's exit animation ends. Its
			// inner views are not clickable, so touches reach lastLayout's own listener.
			int h = (int) (AppUtils.getScreenSize() * X_PANEL_HEIGHT);
			lastLayout = new RelativeLayout(context);
			lastLayout.setFocusable(false);
			lastLayout.setOnTouchListener(this);

			ImageView icon = new ImageView(context);
			// This id lets the bowenLayout params below place it RIGHT_OF the icon.
			icon.setId(0x1110);
			icon.setImageResource(Drawables.slid_message_last);
			icon.setScaleType(ScaleType.FIT_XY);
			icon.setClickable(false);
			icon.setFocusable(false);

			bowenLayout = new RelativeLayout(context);
			LayoutParams te = new RelativeLayout.LayoutParams(h, h);
			te.addRule(RelativeLayout.CENTER_VERTICAL);
			// The negative margin pulls the BowenView 5 px to the left inside its holder.
			te.leftMargin = -5;

			bowenView = new BowenView(context);
			bowenView.setMaxHeight(h + 10);
			bowenView.setClickable(false);
			bowenView.setFocusable(false);
			bowenView.setLayoutParams(te);

			bowenLayout.addView(bowenView);
			LayoutParams iconLayoutParams = new LayoutParams(
					(int) (AppUtils.getScreenSize() * X_PANEL_WIDTH), h);
			lastLayout.addView(icon, iconLayoutParams);

			RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, h);
			textParams.addRule(RelativeLayout.RIGHT_OF, 0x1110);
			textParams.addRule(RelativeLayout.CENTER_VERTICAL);
			lastLayout.addView(bowenLayout, textParams);

			RelativeLayout.LayoutParams lastLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, h);
			lastLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			lastLayout.setLayoutParams(lastLayoutParams);

			lastLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addPkg(String pkg) {
		// Only queues the name; nothing appears until show() is called. A null or empty name is
		// accepted here but dropped when show() polls it.
		pkgs.add(pkg);
	}

	public void clear() {
		// Drops every queued name and then hides both layouts.
		pkgs.clear();
		hide();
	}

	public MessageAnimator(Context context) {
		// init has to run first, because createAnimator calls layout.clearAnimation(). init's
		// delayed attach of lastLayout works even though lastLayout is built after init, because
		// that runnable runs 3000 ms later.
		init(context);
		createLastLayout();
		createAnimator();
	}

	public void createAnimator() {
		// Loads fresh enter and exit animations and makes this object their listener.
		// onAnimationEnd tells them apart by identity, so only the instances held in these fields
		// drive the chain.
		this.layout.clearAnimation();

		enterAnimation = AnimationUtils.loadAnimation(context,
				Anims.slid_message_enter);
		exitAnimation = AnimationUtils.loadAnimation(context,
				Anims.slid_message_exit);
		enterAnimation.setAnimationListener(this);
		exitAnimation.setAnimationListener(this);
	}

	public float getTime() {
		return time;
	}

	public void hide() {
		try {
			// Undoes show(): it hides the card and the tab, stops the BowenView, clears pending
			// view animations and makes panelLayout visible again.
			layout.setVisibility(View.GONE);
			lastLayout.setVisibility(View.GONE);
			bowenView.stopAnimation();
			layout.clearAnimation();
			lastLayout.clearAnimation();
			SlidToolMainView.getInstance().panelLayout
					.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void init(Context context) {
		try {
			this.context = context;
			// h is the card height. The left box is h + 20 px wide with 10 px side padding, so the
			// icon inside gets h px of width before its own padding.
			int h = (int) (AppUtils.getScreenSize() * X_PANEL_HEIGHT);
			layout = new RelativeLayout(context);
			layout.setFocusable(false);
			layout.setVisibility(View.GONE);
			LayoutParams layParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, h);
			layParams.addRule(RelativeLayout.CENTER_VERTICAL);
			layout.setLayoutParams(layParams);

			int padding = (int) (AppUtils.getScreenSize() * X_ITEM_PADDING);
			RelativeLayout mleft = new RelativeLayout(context);
			mleft.setId(0x822);
			mleft.setBackgroundColor(0xfff0f0f0);

			imageView = null;
			imageView = new SquareImageView(context);
			imageView.setClickable(false);
			imageView.setFocusable(false);
			imageView.setId(0x824);
			imageView.setBackgroundColor(Color.WHITE);
			LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			imageView.setLayoutParams(layoutParams);
			imageView.setPadding(padding, padding, padding, padding);
			mleft.addView(imageView);

			countView = new TextView(context);
			countView.setClickable(false);
			countView.setFocusable(false);
			countView.setId(0x824);
			countView.setBackgroundResource(Drawables.slid_tool_red);
			countView.setGravity(android.view.Gravity.CENTER);
			RelativeLayout.LayoutParams countViewParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			countViewParams
					.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// Pins the count badge to the box's top-right corner, 2 px down.
			countViewParams.topMargin = 2;
			countViewParams.rightMargin = 0;

			countView.setLayoutParams(countViewParams);
			countView.setTextColor(Color.WHITE);
			countView.setTextSize(8);
			countView.getPaint().setFakeBoldText(true);
			countView.setVisibility(View.VISIBLE);

			mleft.addView(countView);

			LayoutParams leftParams = new RelativeLayout.LayoutParams(
					h + 20, h);
			mleft.setPadding(10, 0, 10, 0);
			mleft.setLayoutParams(leftParams);

			layout.addView(mleft);

			SlidPanelView mright = new SlidPanelView(context);
			mright.setClickable(false);
			mright.setFocusable(false);
			mright.setId(0x826);
			mright.setImageResource(Drawables.slid_message_arrow_right);
			layoutParams = new LayoutParams(
					(int) (AppUtils.getScreenSize() * X_PANEL_WIDTH),
					(int) (AppUtils.getScreenSize() * X_PANEL_HEIGHT));

			// Places the arrow panel to the right of the box that has id 0x822.
			layoutParams
					.addRule(RelativeLayout.RIGHT_OF, 0x822);
			mright.setLayoutParams(layoutParams);
			layout.addView(mright);

			layout.setOnTouchListener(this);
			
			// Both layouts are attached to SlidToolMainView 3000 ms later through mainHandler.
			// lastLayout is added first, so layout is drawn above it. Until then, isShown() is
			// false for both layouts.
			SlidToolMainView.mainHandler.postDelayed(
					new Runnable() {
						@Override
						public void run() {
							SlidToolMainView.getInstance().addView(lastLayout);
							SlidToolMainView.getInstance().addView(layout);
						}
					}, 3000);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// If the card is no longer shown, for example because a touch hid it, the chain stops
		// here.
		if (layout.isShown()) {
			if (animation == enterAnimation) {
				// Runs the exit animation 1000 ms after the enter animation ends. The runnable
				// checks again because the card can be hidden during that pause.
				layout.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (layout.isShown()) {
							layout.startAnimation(exitAnimation);
						}
					}
				}, 1000);
			} else if (animation == exitAnimation) {
				// After the exit animation, the card is swapped for the tab and the BowenView
				// starts.
				layout.setVisibility(View.GONE);
				layout.clearAnimation();

				lastLayout.setVisibility(View.VISIBLE);
				bowenView.startAnimation();
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Redraws the tab only while it is on screen.
		if (lastLayout != null && lastLayout.isShown()) {
			lastLayout.invalidate();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Acts only on ACTION_DOWN, and both views get the same handling. Returning true for every
		// event consumes the rest of the gesture too, so no view under the card or the tab
		// receives it.
		if (v != null) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (v == lastLayout) {
					hide();

					SlidToolMainView.getInstance().showSlid();
				} else if (v == layout) {
					hide();
					SlidToolMainView.getInstance().showSlid();
				}
			}
		}
		return true;
	}

	public void setTime(float time) {
		this.time = time;
	}

	public void show() {
		// Does nothing while the slid tool view or the card is already shown, and the queued names
		// wait for a later call.
		if (!SlidToolMainView.getInstance().slidToolView
				.isShown()
				&& !layout.isShown()) {
			String pkg = (String) pkgs.poll();
			// poll() returns null on an empty queue, and TextUtils.isEmpty treats null as empty,
			// so an empty queue does nothing. An empty name is removed from the queue without
			// being shown.
			if (!TextUtils.isEmpty(pkg)) {
				try {
					// panelLayout is hidden before the icon lookup. Each failure path below calls
					// hide(), which makes it visible again.
					SlidToolMainView.getInstance().panelLayout
							.setVisibility(View.GONE);
					SlidToolMainView.getInstance().invalidate();
					// getApplicationIcon throws NameNotFoundException for a package that is not
					// installed. The catch below then calls hide().
					Drawable d = context.getPackageManager()
							.getApplicationIcon(pkg);
					if (d != null) {
						imageView.setImageDrawable(d);
						int n = NoticeView.countNotices(pkg);
						// Caps the badge text: a count of 7 shows "7" and 150 shows "99+".
						countView.setText(n > 99 ? "99+" : "" + n);

						lastLayout.setVisibility(View.GONE);
						layout.setVisibility(View.VISIBLE);

						layout.startAnimation(enterAnimation);
					} else {
						hide();
					}
				} catch (Exception ne) {
					ne.printStackTrace();
					hide();
				}
			}
		}
	}
}
