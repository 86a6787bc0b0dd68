/*
 * Builds a vertical popup menu from a list of MenuItem. Each item is inflated into a row with an
 * icon cell and a label cell, the rows go into one LinearLayout, and a PopupWindow sized from the
 * measured label widths wraps it. Colors, paddings and drawable sizes live in static fields that
 * the static initializer fills once from ThemeRepository.appContext, so that context must be set
 * before this class is first touched. createPopupWindow is the entry point and returns the window
 * together with the row views keyed by item id.
 */
package com.evmeria.lock.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.MenuItem;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

public class PopupMenuHelper {
	/**
	 * Package-visible so MenuTouchListener can restore a row to this color after a touch.
	 */
	static int backgroundColor;
	private static int textColor;
	private static Resources resources;
	private static ItemSize screenSize;
	private static int padding = 0;
	private static int iconPadding;
	private static ItemSize contentSize;
	private static Paint textPaint;
	private static ItemSize flagSize;
	private static ItemSize flagContentSize;
	static {
		resources = ThemeRepository.appContext.getResources();
		padding = resources.getDimensionPixelOffset(R.dimen.dimen_8);
		iconPadding = resources.getDimensionPixelOffset(R.dimen.dimen_8);
		backgroundColor = resources.getColor(R.color.home_page_bg);
		textColor = resources.getColor(R.color.tab_title_normal);
		screenSize = DrawableSizes.getScreenSize();
		flagSize = DrawableSizes.getDrawableSize(R.drawable.img_menu_install_focused);
		// flagSize is doubled here and inflateMenuItem doubles it again, so the icon view is four
		// times the drawable; e.g. a 20px drawable gives an 80px icon view.
		flagSize.width *= 2;
		flagSize.height *= 2;
		contentSize = DrawableSizes
				.getDrawableSize(R.drawable.img_menu_content_focused);
		// contentSize already includes padding on both sides; measureMenu adds padding twice more
		// per row height.
		contentSize.width += padding * 2;
		contentSize.height += padding * 2;
		flagContentSize = DrawableSizes.getDrawableSize(R.drawable.img_menu_flag_focused);
		flagContentSize.width += iconPadding * 2;
		flagContentSize.height += iconPadding * 2;
	}

	public static View inflateMenuItem(Context context, ViewGroup parent,
			MenuItem menu) {
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.popup_menu_main_overflow, parent, false);
		// The row takes the item's id so it can be told apart within the parent.
		itemView.setId(menu.id);
		itemView.setBackgroundColor(backgroundColor);
		LinearLayout view = (LinearLayout) itemView;
		ImageView iconView = (ImageView) view.findViewById(R.id.menu_flag);
		iconView.getLayoutParams().width = flagSize.width * 2;
		iconView.getLayoutParams().height = flagSize.height * 2;
		TextView textView = (TextView) view.findViewById(R.id.menu_content);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textView.setTextColor(textColor);
		RelativeLayout leftLayout = (RelativeLayout) view
				.findViewById(R.id.menu_flag_content);
		leftLayout.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		// The icon cell is the flag drawable plus iconPadding on both sides, plus 6 extra pixels
		// of width.
		leftLayout.getLayoutParams().width = flagContentSize.width + 6;
		leftLayout.getLayoutParams().height = flagContentSize.height;

		RelativeLayout rightLayout = (RelativeLayout) view
				.findViewById(R.id.menu_content_content);
		rightLayout.setPadding(0, padding, padding, padding);
		rightLayout.getLayoutParams().width = contentSize.width;
		rightLayout.getLayoutParams().height = contentSize.height;
		if (menu != null) {
			textView.setText(menu.label);
			if (menu.iconRes > 0) {
				iconView.setVisibility(View.VISIBLE);
				iconView.setImageResource(menu.iconRes);
			} else {
				iconView.setVisibility(View.INVISIBLE);
			}
			view.setOnClickListener(new MenuItemClickListener(menu));
		}
		// The touch listener only swaps the background; the click itself still reaches the
		// listener set above.
		view.setOnTouchListener(new MenuTouchListener(view));
		// inflate used parent only for layout params, so the row is attached here explicitly.
		parent.addView(view);
		view.requestLayout();
		return view;
	}

	public static PopupMenuResult createPopupWindow(
			ArrayList<MenuItem> actions, Context context) {
		PopupMenuResult result = new PopupMenuResult();
		PopupMenuViews menuViews = buildMenuLayout(context, actions);
		ItemSize menuSize = measureMenu(actions);
		// An out-of-range size falls back to half the screen; e.g. 30 rows of 76px give 2280+ on a
		// 1920px-high screen, so height becomes 960.
		if (menuSize.width < 0 || menuSize.width >= screenSize.width) {
			menuSize.width = screenSize.width / 2;
		}
		if (menuSize.height < 0 || menuSize.height >= screenSize.height) {
			menuSize.height = screenSize.height / 2;
		}
		PopupWindow popupWindow = new PopupWindow(menuViews.menuLayout,
				menuSize.width, menuSize.height);
		// On older platform versions a PopupWindow only dismisses on back or outside touch when it
		// has a background, so an empty drawable is set.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setAnimationStyle(R.style.pop_menu_anima);

		result.popupWindow = popupWindow;
		result.menuViews = menuViews;
		return result;
	}

	/**
	 * Width is the widest label at 16sp plus padding on both sides, plus flagSize width and 12dp,
	 * raised to at least half the screen width. Height is (2·padding + contentSize.height) per
	 * item plus 12dp; e.g. padding 8 and contentSize.height 60 give 76 per row, so 3 items are 228
	 * + 12dp.
	 */
	public static ItemSize measureMenu(ArrayList<MenuItem> actions) {
		float contentTextSize = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, resources.getDisplayMetrics());
		// The paint is created on the first call and reused, so the text size is fixed from then
		// on.
		if (textPaint == null) {
			textPaint = new Paint();
			textPaint.setTextSize(0f);
			textPaint.setTextSize(contentTextSize);
		}
		float maxWidth = 0;
		for (MenuItem action : actions) {
			float itemTextSize = textPaint.measureText(action.label);
			if (itemTextSize > maxWidth) {
				maxWidth = itemTextSize;
			}
		}
		ItemSize menuSize = new ItemSize();
		menuSize.width = (int) (maxWidth + padding * 2 + flagSize.width)
				+ AppUtils.dpToPx(12);
		menuSize.height = padding * 2 + contentSize.height;
		menuSize.height *= actions.size();
		menuSize.height += AppUtils.dpToPx(12);
		// 宽度至少为屏幕宽度的一半
		if (menuSize.width < screenSize.width / 2) {
			menuSize.width = screenSize.width / 2;
		}
		return menuSize;
	}

	@SuppressLint("NewApi")
	private static PopupMenuViews buildMenuLayout(Context context,
			ArrayList<MenuItem> actions) {
		PopupMenuViews menuViews = new PopupMenuViews();
		// Rows are keyed by item id; with duplicate ids the later row replaces the earlier one in
		// the map, though both stay in the layout.
		SparseArray<View> items = new SparseArray<View>();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout menuLayout = new LinearLayout(context);
		// Dividers between rows are shown only from Honeycomb on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			menuLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
			menuLayout.setDividerDrawable(context.getResources().getDrawable(
					R.drawable.shop_main_popmenu_divider));
		}
		menuLayout.setLayoutParams(params);
		menuLayout.setOrientation(LinearLayout.VERTICAL);
		menuLayout.setBackgroundResource(R.drawable.popmenu_bg);
		final int count = actions.size();
		for (int i = 0; i < count; i++) {
			MenuItem action = actions.get(i);
			View item = inflateMenuItem(context, menuLayout, action);
			items.put(action.id, item);
		}
		menuViews.menuLayout = menuLayout;
		menuViews.itemViews = items;
		return menuViews;
	}

}
