/*
 * Feeds a two-section theme list in which section 0 shows topItems and section 1 shows items, each
 * split into rows of three slots. getChild slices a section into the keys for one row.
 * getChildView resolves each key through ThemeRepository, and bindItem fills or hides each slot,
 * while getChildCount rounds the row count up. The load type set by setLoadType changes the
 * analytics labels, hides the More button and makes taps open market links. Touch feedback state
 * (alphaSupported and the two cached animations) and the shared background drawable live here for
 * the slot listeners and BackgroundRunnable.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeStoreAdapter extends SectionedAdapter {
    /**
     * Keys of section 0; each entry is cast to String and looked up in ThemeRepository when its
     * row is bound.
     */
    private List topItems;
    /**
     * Keys of section 1, read the same way as topItems.
     */
    private List items;
    private DisplayImageOptions displayOptions;
    private ImageLoaderHelper imageLoader;
    /**
     * Target size of one slot, including its title strip; it also sets the row height in
     * getChildView.
     */
    private ItemSize itemSize;
    /**
     * True on API 11 and up, where ThemeStoreTouchListener calls setAlpha directly instead of
     * running restoreAnim or pressAnim.
     */
    boolean alphaSupported = false;
    /**
     * Built by BackgroundRunnable from the first measured container size, then reused for every
     * status-25 item after that.
     */
    BitmapDrawable cachedBackground = null;
    private int screenWidth;
    private int screenHeight;
    /**
     * Created on first use by ThemeStoreTouchListener and shared by all slots of this adapter.
     */
    AlphaAnimation restoreAnim, pressAnim;

    public ThemeStoreAdapter(Context context, List topThemes, List hotThemes,
            ImageLoaderHelper imageLoader) {
        super(context);
        this.topItems = topThemes;
        this.items = hotThemes;

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        this.imageLoader = imageLoader;

        displayOptions = ImageLoaderHelper.getInstance(this.context)
                .createDisplayOptions(R.drawable.defaultsceneimage);

        // Sizes are for three slots per row, matching the three slot holders built in
        // getChildView.
        ItemSize size = measureItemSize(context, 3);
        itemSize = new ItemSize();
        itemSize.width = size.width;
        itemSize.height = size.height;

        // Only API levels from 11 get direct alpha changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            alphaSupported = true;
        }
    }

    /**
     * Adds a title strip to the image size from AppUtils.getThemeListItem: the text size plus
     * vertical padding on both sides. With 14 px text and 6 px padding the height grows by 26 px,
     * while the width stays the same.
     */
    private ItemSize measureItemSize(Context context, int itemsPerRow) {
        ItemSize itemSize = AppUtils.getThemeListItem(context, itemsPerRow);
        Resources res = context.getResources();
        int titleHeight = res
                .getDimensionPixelSize(R.dimen.theme_name_textsize)
                + res.getDimensionPixelSize(R.dimen.theme_name_padding_vertical)
                * 2;

        ItemSize result = new ItemSize();
        result.width = itemSize.width;
        result.height = itemSize.height + titleHeight;
        return result;
    }

    private ThemeItemHolder createItemHolder(View container) {
        ThemeItemHolder holder = new ThemeItemHolder(this);
        holder.imageContainer = container
                .findViewById(R.id.theme_list_item_img_container);
        holder.iconView = (ImageView) container.findViewById(R.id.img_icon);
        holder.tagFlagView = (ImageView) container
                .findViewById(R.id.img_tag_flag);
        holder.downloadStatusView = (ImageView) container
                .findViewById(R.id.img_download_status);
        holder.flagLayout = container.findViewById(R.id.rl_flag);
        holder.installedStatusView = (ImageView) container
                .findViewById(R.id.img_intalled_status);
        holder.nameView = (TextView) container
                .findViewById(R.id.theme_list_item_name);
        holder.rootView = container;
        // A clickable slot keeps receiving the rest of a gesture even though
        // ThemeStoreTouchListener returns false.
        container.setFocusable(true);
        container.setClickable(true);
        return holder;
    }

    /**
     * A null item hides the slot but keeps its space, so a partial last row stays aligned. It also
     * swaps in the no-op touch listener so the hidden slot drops the earlier theme's tap action.
     */
    private void bindItem(final ThemeInfo item, final ThemeItemHolder holder) {
        if (null == item) {
            holder.rootView.setVisibility(View.INVISIBLE);
            holder.rootView.setOnTouchListener(new ThemeStoreNoopTouchListener(this));
        } else {
            holder.rootView.setVisibility(View.VISIBLE);

            Map extras = new HashMap();
            extras.put("packageName", item.packageName);
            extras.put("path", "default_screen_shot.png");

            imageLoader.displayImageWithPlaceholder(item.thumbnailUrl,
                    holder.iconView, R.drawable.defaultsceneimage, itemSize,
                    extras);

            // Flags are checked in the order diy, new, hot, so an item with several shows only the
            // first match. No match, or no flags, clears and hides the tag view, since the view
            // may be recycled.
            if (null != item.flags) {
                holder.tagFlagView.setVisibility(View.VISIBLE);
                if (item.flags.contains("diy")) {
                    holder.tagFlagView.setImageResource(R.drawable.flag_diy);
                } else if (item.flags.contains("new")) {
                    holder.tagFlagView.setImageResource(R.drawable.flag_new);
                } else if (item.flags.contains("hot")) {
                    holder.tagFlagView.setImageResource(R.drawable.flag_hot);
                } else {
                    holder.tagFlagView.setImageResource(0);
                    holder.tagFlagView.setVisibility(View.GONE);
                }
            } else {
                holder.tagFlagView.setImageResource(0);
                holder.tagFlagView.setVisibility(View.GONE);
            }

            bindItemView(holder.rootView, item);

            // The installed indicator is always hidden by this bind.
            holder.installedStatusView.setVisibility(View.GONE);

            holder.nameView.setText(item.name);

            // Registers the slot view under the package name through the inherited cacheView.
            cacheView(item.packageName, holder.rootView);

            // Posted so it runs later on the UI thread, when the container has usually been
            // measured; BackgroundRunnable reads its measured width and height.
            holder.imageContainer.post(new BackgroundRunnable(this, item, holder));

            holder.rootView.setOnTouchListener(new ThemeStoreTouchListener(this, item));
        }
    }

    /**
     * Load type: 1 by default. A value of 2 switches the analytics labels, hides the More button
     * of section 0 and makes taps on non-app items open their market URL.
     */
    int type = 1;

    /**
     * Sends two events per click. The first has category and action as separate values with the
     * package as label; the second joins them with an arrow and puts the package in the action
     * slot.
     */
    void reportItemClick(ThemeInfo item) {
        String category = "精选";
        String action = "点击精选锁屏";
        if (type == 2) {
            category = "推广页";
            action = "点击推广应用";
        }
        Analytics.trackEvent(context, "锁屏商店", category, action,
                item.packageName);

        Analytics.trackEvent(context, "锁屏商店", category + "->" + action,
                item.packageName, (Long) null);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            View convertView, ViewGroup parent) {
        // This fresh list is used only for a newly inflated row; a recycled row takes its three
        // holders from the tag.
        ArrayList itemsHolder = new ArrayList<ThemeItemHolder>();

        View rowView;
        if (null == convertView) {
            // The layout holds three slots, rl_1 to rl_3, added in that order so holder i shows
            // child i.
            rowView = inflater.inflate(R.layout.theme_list_item2, parent, false);
            AbsListView.LayoutParams p = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, itemSize.height);
            rowView.setLayoutParams(p);

            ThemeStoreRowHolder rowHolder = new ThemeStoreRowHolder(this);
            rowHolder.items = itemsHolder;
            ThemeItemHolder itemHolder1 = createItemHolder(rowView
                    .findViewById(R.id.rl_1));
            ThemeItemHolder itemHolder2 = createItemHolder(rowView
                    .findViewById(R.id.rl_2));
            ThemeItemHolder itemHolder3 = createItemHolder(rowView
                    .findViewById(R.id.rl_3));
            itemsHolder.add(itemHolder1);
            itemsHolder.add(itemHolder2);
            itemsHolder.add(itemHolder3);
            rowView.setTag(rowHolder);
        } else {
            rowView = convertView;
            ThemeStoreRowHolder rowHolder = (ThemeStoreRowHolder) rowView.getTag();
            itemsHolder = rowHolder.items;
        }

        // Holds up to three keys for this row; slots past the end are bound with null and hidden,
        // as is a key whose theme lookup gives null. For a section of 7 keys, row 2 covers indexes
        // 6 to 8, so only slot 0 is filled.
        ArrayList children = (ArrayList) getChild(groupPosition, childPosition);
        int count = children.size();
        for (int i = 0; i < 3; i++) {
            if (count > i) {
                bindItem(ThemeRepository.getTheme((String) children.get(i)),
                        (ThemeItemHolder) itemsHolder.get(i));
            } else {
                bindItem(null, (ThemeItemHolder) itemsHolder.get(i));
            }
        }
        rowView.setFocusable(true);
        return rowView;
    }

    @Override
    protected String getItemKey(int position) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List ret;
        switch (groupPosition) {
        case 0:
            // Group 0 rows also hold up to three items each.
            ret = new ArrayList();
            // Covers indexes childPosition*3 to childPosition*3+2, stopping at the list end.
            for (int i = childPosition * 3; i < (childPosition * 3 + 3); i++) {
                if (i < topItems.size()) {
                    ret.add(topItems.get(i));
                }
            }
            break;
        case 1:
            // each row holds up to three items
            ret = new ArrayList();
            for (int i = childPosition * 3; i < (childPosition * 3 + 3); i++) {
                if (i < items.size()) {
                    ret.add(items.get(i));
                }
            }
            break;
        default:
            // Any other section yields an empty row.
            ret = new ArrayList();
            break;

        }
        return ret;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Section-scaled id: section 1, row 4 gives 100004. Ids stay distinct while a section has
        // fewer than 100000 rows.
        return 100000 * groupPosition + childPosition;
    }

    @Override
    public int getChildCount(int groupPosition) {
        int count = 0;
        switch (groupPosition) {
        case 0:
            try {
                // Rows are the item count divided by three, rounded up: 7 items give 2 plus 1 for
                // the remainder, so 3; 6 give 2; 0 give 0. A null list throws, the exception is
                // caught and the count stays 0.
                int count2 = topItems.size() / 3;
                if (topItems.size() % 3 != 0) {
                    count2++;
                }
                count = count2;
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 1:
            // hot theme
            try {
                int count2 = items.size() / 3;
                if (items.size() % 3 != 0) {
                    count2++;
                }
                count = count2;
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
        return count;
    }

    /**
     * Headers pick up the new type only when next bound, while taps read the field at the moment
     * they happen.
     */
    public void setLoadType(int type) {
        this.type = type;
    }

    @Override
    public View getGroupView(int groupPosition, View convertView,
            ViewGroup parent) {
        SectionHolder titleViewHolder = null;
        View container = null;
        if (convertView == null) {
            titleViewHolder = new SectionHolder(this);
            container = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.theme_top_list_section, parent, false);

            titleViewHolder.titleView = (TextView) container
                    .findViewById(R.id.top_list_section_title);
            titleViewHolder.moreView = (TextView) container
                    .findViewById(R.id.top_list_section_more);
            titleViewHolder.typeIcon = (ImageView) container
                    .findViewById(R.id.top_list_section_type_icon);
            // Attached once when the header is inflated; recycled headers keep this listener.
            titleViewHolder.moreView.setOnClickListener(new MoreClickListener(this));

            container.setTag(titleViewHolder);
        } else {
            container = convertView;
            titleViewHolder = (SectionHolder) container.getTag();
        }
        // Visibility is set on every bind because header views are recycled between sections; only
        // section 0 shows More, and not for load type 2.
        switch (groupPosition) {
        case 0:
            titleViewHolder.typeIcon
                    .setImageResource(R.drawable.theme_list_indicator_new);
            titleViewHolder.titleView.setText(R.string.home_title_new);
            titleViewHolder.moreView.setVisibility(View.VISIBLE);
            if (type == 2) {
                titleViewHolder.moreView.setVisibility(View.GONE);
            }
            break;
        case 1:
            titleViewHolder.typeIcon
                    .setImageResource(R.drawable.theme_list_indicator_hot);
            titleViewHolder.titleView.setText(R.string.home_title_hot);
            titleViewHolder.moreView.setVisibility(View.GONE);
            break;
        }

        return container;

    }

    @Override
    public int getGroupCount() {
        // Always two sections, matching the two lists.
        return 2;
    }

}
