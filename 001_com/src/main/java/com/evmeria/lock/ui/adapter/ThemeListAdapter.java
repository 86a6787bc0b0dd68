/*
 * Backs an expandable list of themes grouped by date. Each group is a date from groupDates, and
 * its children are rows of up to three theme keys taken from the list mapped to that date in
 * itemsByGroup. Row views hold three cells, and each key is resolved through ThemeRepository and
 * bound to a cell with its thumbnail, tag flag, name, status icon or download percentage, plus a
 * touch listener that applies or launches the theme. Group headers show the date and an expand
 * indicator, and the same header layout serves as the pinned header. Press animations and the
 * section background are stored on the adapter and shared by all cells.
 */
package com.evmeria.lock.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.view.PinnedHeaderAdapter;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.common.download.ResumableDownloadManager;
import com.ralvavex.common.download.DownloadProgress;
import com.ralvavex.screen.lock.screenlock.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeListAdapter extends BaseExpandableListAdapter implements
		PinnedHeaderAdapter {
	private static final String TAG = ThemeListAdapter.class.getSimpleName();
	/**
	 * key: groupDate; value: list of theme keys in this group
	 */
	private Map itemsByGroup;
	/**
	 * Group order comes from this list; its Date entries serve both as header titles and as keys
	 * into itemsByGroup.
	 */
	private List groupDates;
	private DisplayImageOptions displayOptions;
	private ItemSize itemSize;
	/**
	 * Optional; it is notified after a tapped theme is applied or launched.
	 */
	ThemeSelectListener listener = null;
	Context context = null;
	/**
	 * Set in the constructor when the platform is Honeycomb or newer; touch feedback then uses
	 * setAlpha instead of animations.
	 */
	boolean supportsAlpha = false;
	/**
	 * Shared by all cells; created on the first press or release when setAlpha is not available.
	 */
	AlphaAnimation pressAnimation;
	AlphaAnimation restoreAnimation;
	private ImageLoaderHelper imageLoader = null;
	/**
	 * Created lazily by ApplyBackgroundTask and reused for every applied cell.
	 */
	BitmapDrawable sectionBackground = null;
	/**
	 * Formats a fraction as a percent with at most one decimal, so 0.4567 becomes 45.7%.
	 */
	private DecimalFormat percentFormat = new DecimalFormat(".#%");
	private int screenWidth;

	public ThemeListAdapter(Context context, Map itemsByGroup,
			List groupDates, ImageLoaderHelper imageLoader) {
		super();
		this.context = context;
		this.itemsByGroup = itemsByGroup;
		this.groupDates = groupDates;
		displayOptions = ImageLoaderHelper.getInstance(context)
				.createDisplayOptions(R.drawable.defaultsceneimage);
		// Sized for three cells per row, the same row size that getRowThemes and getChildrenCount
		// use.
		itemSize = measureItemSize(context, 3);
		supportsAlpha = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
		this.imageLoader = imageLoader;
		screenWidth = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
	}

	/**
	 * Inflates the date header. When it is inflated without a parent, as for the pinned header,
	 * the root and title have no layout params, so list params and a vertically centred,
	 * left-margined title are supplied here.
	 */
	private View createGroupView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.update_date, parent, false);
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
		}
		TextView titleView = (TextView) view
				.findViewById(R.id.new_theme_list_item_group_title);
		if (titleView.getLayoutParams() == null) {
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			param.addRule(RelativeLayout.CENTER_VERTICAL);
			param.leftMargin = context.getResources().getDimensionPixelOffset(
					R.dimen.new_theme_list_group_title_margin_left);
			titleView.setLayoutParams(param);
		}
		return view;
	}

	/**
	 * Cell height is the thumbnail height plus one line of name text with vertical padding on both
	 * sides. A 200×300 thumbnail with 14px text and 6px padding gives a 200×326 cell.
	 */
	private ItemSize measureItemSize(Context context, int numColumn) {
		ItemSize item = AppUtils.getThemeListItem(context, numColumn);
		Resources res = context.getResources();
		int textSize = res.getDimensionPixelSize(R.dimen.theme_name_textsize);
		int padding = res
				.getDimensionPixelSize(R.dimen.theme_name_padding_vertical);
		int titlePaddingHeight = textSize + padding * 2;
		ItemSize itemSize = new ItemSize();
		itemSize.width = item.width;
		itemSize.height = item.height + titlePaddingHeight;
		return itemSize;
	}

	/**
	 * Looks up the cell's subviews once and forces its size to itemSize. The cell must already
	 * have layout params from inflation, and these are edited in place.
	 */
	private ItemViewHolder createItemHolder(View view) {
		ItemViewHolder holder = new ItemViewHolder(this);
		holder.imgContainer = view.findViewById(R.id.theme_list_item_img_container);
		holder.iconView = (ImageView) view.findViewById(R.id.img_icon);
		holder.tagFlagView = (ImageView) view.findViewById(R.id.img_tag_flag);
		holder.downloadStatusView = (ImageView) view
				.findViewById(R.id.img_download_status);
		holder.flagLayout = view.findViewById(R.id.rl_flag);
		holder.installedStatusView = (ImageView) view
				.findViewById(R.id.img_intalled_status);
		holder.nameView = (TextView) view.findViewById(R.id.theme_list_item_name);
		holder.itemView = view;
		view.setFocusable(true);
		view.setClickable(true);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = itemSize.width;
		params.height = itemSize.height;
		return holder;
	}

	/**
	 * A null theme hides the cell with INVISIBLE, keeping its space in the row, and swaps in a
	 * listener that does nothing.
	 */
	private void bindItem(ThemeInfo theme, ItemViewHolder holder) {
		if (theme != null) {
			holder.itemView.setVisibility(View.VISIBLE);
			Map headers = new HashMap();
			headers.put("packageName", theme.packageName);
			headers.put("path", "default_screen_shot.png");
			imageLoader.displayImageWithPlaceholder(theme.thumbnailUrl,
					holder.iconView, R.drawable.defaultsceneimage, itemSize,
					headers);
			// Flag priority is diy, then new, then hot; flags with none of these hide the tag
			// view.
			if (theme.flags != null) {
				holder.tagFlagView.setVisibility(View.VISIBLE);
				if (theme.flags.contains("diy")) {
					holder.tagFlagView.setImageResource(R.drawable.flag_diy);
				} else if (theme.flags.contains("new")) {
					holder.tagFlagView.setImageResource(R.drawable.flag_new);
				} else if (theme.flags.contains("hot")) {
					holder.tagFlagView.setImageResource(R.drawable.flag_hot);
				} else {
					holder.tagFlagView.setImageResource(0);
					holder.tagFlagView.setVisibility(View.GONE);
				}
			} else {
				holder.tagFlagView.setImageResource(0);
				holder.tagFlagView.setVisibility(View.GONE);
			}

			// 24: installed, 25: applied
			if (theme.status == 24
					|| theme.status == 25) {
				holder.installedStatusView.setVisibility(View.VISIBLE);
			} else {
				holder.installedStatusView.setVisibility(View.GONE);
			}

			holder.nameView.setText(theme.name);
			updateItemState(holder.itemView, theme);
			// Posted rather than run at once, so the container's measured size is known when the
			// shared background is created.
			holder.imgContainer.post(new ApplyBackgroundTask(this, theme,
					holder));
			// A fresh listener on each bind keeps a recycled cell acting on the theme it now
			// shows.
			holder.itemView.setOnTouchListener(new ItemTouchListener(this,
					theme));
		} else {
			holder.itemView.setVisibility(View.INVISIBLE);
			holder.itemView.setOnTouchListener(new NoopTouchListener(this));
		}
	}

	@SuppressLint("NewApi")
	private void updateGroupHeader(View view, int groupPosition,
			boolean isExpanded) {
		// A missing or empty date list leaves the header as it is.
		if (groupDates != null && !groupDates.isEmpty()) {
			try {
				TextView titleView = (TextView) view
						.findViewById(R.id.new_theme_list_item_group_title);
				ImageView expandView = (ImageView) view
						.findViewById(R.id.new_theme_list_item_group_indicator);
				expandView
						.setImageResource(isExpanded ? R.drawable.new_theme_list_group_indicator_up
								: R.drawable.new_theme_list_group_indicator_down);
				Calendar cal = Calendar.getInstance();
				cal.setTime((Date) groupDates.get(groupPosition));
				int year = cal.get(Calendar.YEAR);
				// Calendar months start at 0, hence the +1; neither the month nor the day is
				// zero-padded.
				int month = cal.get(Calendar.MONTH) + 1;
				int date = cal.get(Calendar.DATE);
				String t = year + "-" + month + "-" + date;
				titleView.setText(t);
				Log.d(TAG, "setSectionView()->set title : " + t);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.d(TAG, "setSectionView()->sectionList isEmpty");
		}

	}

	private boolean showActionIcons() {
		return true;
	}

	/**
	 * Builds a new parentless header on each call; createGroupView supplies its layout params.
	 */
	@Override
	public View getPinnedHeader() {
		View pinnedHeader = createGroupView(context, null);
		Log.d(TAG, "getPinnedHeader()->pinnedHeader:" + pinnedHeader);
		return pinnedHeader;
	}
	
	/**
	 * Returns a fresh copy of up to three keys for one row. For a group of 7 keys, row 2 gives
	 * begin 6 and end 8, clipped to 6 + 7 % 3 - 1 = 6, so one key. Any failure, such as a missing
	 * group, is printed and null is returned.
	 */
	public ArrayList getRowThemes(int groupPosition, int rowPosition) {
		ArrayList themes = null;
		try {
			List groupThemes = (List) itemsByGroup
					.get(groupDates.get(groupPosition));
			int begin = rowPosition * 3;
			int end = begin + 3 - 1;
			if (end >= groupThemes.size()) {
				end = begin + groupThemes.size() % 3 - 1;
			}
			themes = new ArrayList(groupThemes.subList(begin, end + 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return themes;
	}
	
	public Date getGroupDate(int groupPosition) {
		return (Date) groupDates.get(groupPosition);
	}

	/**
	 * Called with the first visible group; refreshes the pinned header's title and indicator in
	 * place.
	 */
	@Override
	public void updatePinnedHeader(View pinnedHeader,
			int firstVisibleGroupPosition, boolean isExpanded) {
		Log.d(TAG, "updatePinnedHeader()->firstVisibleGroupPos:"
				+ firstVisibleGroupPosition);
		updateGroupHeader(pinnedHeader, firstVisibleGroupPosition, isExpanded);
	}

	/**
	 * Finds its views by id under the given root and skips any that are absent. When an update
	 * exists, updateState replaces the status, so the update state decides what is drawn.
	 */
	protected void updateItemState(View rowViewLayout, ThemeInfo theme) {
		if (theme != null) {
			TextView updateInfoView = (TextView) rowViewLayout
					.findViewById(R.id.tv_progress);
			ImageView flagView = (ImageView) rowViewLayout
					.findViewById(R.id.img_download_status);
			ImageView flagStatusView = (ImageView) rowViewLayout
					.findViewById(R.id.img_intalled_status);
			int status = theme.status;
			if (flagStatusView != null) {
				flagStatusView.setVisibility(View.GONE);
			}
			if (theme.hasUpdate) {
				status = theme.updateState;
			}
			// Every listed case sets the visibility of both the progress text and the status icon,
			// since row views are recycled and stale state would otherwise remain.
			switch (status) {
			case 25: // applied
				if (updateInfoView != null) {
					updateInfoView.setVisibility(View.GONE);
				}
				if (flagView != null) {
					flagView.setVisibility(View.VISIBLE);
					flagView.setImageResource(R.drawable.img_applied);
				}
				break;
			case 24: // installed
				if (updateInfoView != null) {
					updateInfoView.setVisibility(View.GONE);
				}
				if (flagView != null) {
					flagView.setVisibility(View.VISIBLE);
					flagView.setImageResource(R.drawable.img_installed);
				}
				break;
			// With an update pending this shows the update icon; otherwise it shows the install
			// icon.
			case 23:
				if (theme.hasUpdate) {
					if (updateInfoView != null) {
						updateInfoView.setVisibility(View.GONE);
					}
					if (flagView != null) {
						if (showActionIcons()) {
							flagView.setVisibility(View.VISIBLE);
							flagView.setImageResource(R.drawable.img_update_blue);
						} else {
							flagView.setVisibility(View.GONE);
						}
					}
					break;
				}
				if (updateInfoView != null) {
					updateInfoView.setVisibility(View.GONE);
				}
				if (flagView != null) {
					if (showActionIcons()) {
						flagView.setVisibility(View.VISIBLE);
						flagView.setImageResource(R.drawable.img_install_blue);
					} else {
						flagView.setVisibility(View.GONE);
					}
				}
				break;
			case 16:
				if (updateInfoView != null) {
					updateInfoView.setVisibility(View.GONE);
				}
				if (theme.hasUpdate) {
					if (flagView != null) {
						if (showActionIcons()) {
							flagView.setVisibility(View.VISIBLE);
							flagView.setImageResource(R.drawable.img_update_blue);
						} else {
							flagView.setVisibility(View.GONE);
						}
					}
				} else {
					if (flagView != null) {
						flagView.setVisibility(View.GONE);
					}
				}
				break;
			case 17:
				if (updateInfoView != null) {
					updateInfoView.setVisibility(View.VISIBLE);
					// Progress is downloaded over total and is shown only when a total is known;
					// unlike the downloading case, the earlier text is otherwise left in place.
					DownloadProgress dp = ResumableDownloadManager
							.getInstance(context).getProgress(
									theme.downloadUrl, true);
					if (dp != null && dp.total > 0) {
						float percent = 1.0f * dp.downloaded / dp.total;
						updateInfoView.setText(percentFormat.format(percent));
					}
				}
				if (flagView != null) {
					flagView.setVisibility(View.GONE);
				}
				break;
			case 22: // downloading
				if (updateInfoView != null) {
					updateInfoView.setVisibility(View.VISIBLE);
					boolean hasDP = false;
					DownloadProgress dp = ResumableDownloadManager
							.getInstance(context).getProgress(
									theme.downloadUrl, true);
					// For example, 512 of 2048 bytes gives 0.25, shown as 25%; with no known total
					// the text reads 0%.
					if (dp != null && dp.total > 0) {
						float percent = 1.0f * dp.downloaded / dp.total;
						updateInfoView.setText(percentFormat.format(percent));
						hasDP = true;
					}
					if (!hasDP) {
						updateInfoView.setText("0%");
					}
				}
				if (flagView != null) {
					flagView.setVisibility(View.GONE);
				}
				break;
			case 19:
			case 20:
				if (updateInfoView != null) {
					updateInfoView.setVisibility(View.GONE);
				}
				if (flagView != null) {
					if (showActionIcons()) {
						flagView.setVisibility(View.VISIBLE);
						flagView.setImageResource(R.drawable.img_download_pause);
					} else {
						flagView.setVisibility(View.GONE);
					}
				}
				break;
			case 21:
				if (updateInfoView != null) {
					updateInfoView.setVisibility(View.GONE);
				}
				if (flagView != null) {
					if (showActionIcons()) {
						flagView.setVisibility(View.VISIBLE);
						flagView.setImageResource(R.drawable.img_download_blue);
					} else {
						flagView.setVisibility(View.GONE);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	public void setThemeSelectListener(ThemeSelectListener listener) {
		this.listener = listener;

	}

	/**
	 * Returns a new list of the row's theme keys, not ThemeInfo objects.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getRowThemes(groupPosition, childPosition);
	}

	/**
	 * Ids are just row indexes, which is why hasStableIds reports false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Inflates the three-cell row once, then reuses the holders in the tag on recycled views;
	 * cells past the row's keys are bound to null and hidden.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view = convertView;
		try {
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.theme_list_item2, parent, false);
				// Row height is set to the cell height so that every row matches.
				view.getLayoutParams().height = itemSize.height;
			}

			RowHolder holder = (RowHolder) view.getTag();
			if (holder == null) {
				holder = new RowHolder(this);
				holder.items = new ArrayList();
				ItemViewHolder item1 = createItemHolder(view
						.findViewById(R.id.rl_1));
				ItemViewHolder item2 = createItemHolder(view
						.findViewById(R.id.rl_2));
				ItemViewHolder item3 = createItemHolder(view
						.findViewById(R.id.rl_3));
				holder.items.add(item1);
				holder.items.add(item2);
				holder.items.add(item3);
				view.setTag(holder);
			}
			ArrayList rowthemes = getRowThemes(groupPosition, childPosition);
			int i = 0;
			for (; i < rowthemes.size(); i++) {
				bindItem(
						ThemeRepository.getTheme((String) rowthemes
								.get(i)), (ItemViewHolder) holder.items
								.get(i));
			}
			// hide the remaining cells of a partial row
			for (; i < holder.items.size(); i++) {
				bindItem(null, (ItemViewHolder) holder.items.get(i));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * The row count is the group size divided by three, rounded up: 7 keys give 7 / 3 + 1 = 3
	 * rows, and 6 give 5 / 3 + 1 = 2. An empty group gives (0 - 1) / 3 + 1 = 1 row, whose cells
	 * all end up hidden. Failures yield 0.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		int themesCount = 0;
		try {
			List groupItems = (List) itemsByGroup
					.get(groupDates.get(groupPosition));
			int rows = groupItems.size() % 3 == 0 ? (groupItems.size() - 1) / 3 + 1
					: groupItems.size() / 3 + 1;
			themesCount = rows;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return themesCount;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupDate(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupDates.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = convertView;
		try {
			// Reuses convertView and only rebinds the date and indicator.
			if (view == null) {
				view = createGroupView(context, parent);
			}
			updateGroupHeader(view, groupPosition, isExpanded);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int i, int j) {
		return false;
	}
}
