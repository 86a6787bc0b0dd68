/*
 * Shows a folder's items as a three-column grid in a single shared overlay; loadCachedBitmap also
 * fetches cached images by URL, looking in memory and then on disk. create() builds the overlay
 * once, and getInstance() returns it afterwards. setData() refills the item list the adapter
 * already holds, notifies the adapter, then either hides the overlay or plays the enter animation
 * on the container. A touch that reaches the overlay itself clears the data and hides it. mainView
 * is looked up on the first setData() call, and refresh() does nothing until then.
 */
package com.ralvavex.slidtoolv2.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.ralvavex.R;
import com.ralvavex.slidtoolv2.AnimationAdapter;
import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.DynamicGridView;
import com.ralvavex.slidtoolv2.OnHoverCellListener;
import com.ralvavex.slidtoolv2.SlidToolMainView;
import com.ralvavex.slidtoolv2.SlidToolViewV2;
import com.ralvavex.slidtoolv2.common.IconLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * folder view
 */
public class FolderLayout extends RelativeLayout {

    /**
     * Stays null until create() succeeds, and later create() calls leave it unchanged even when
     * they pass a different listener.
     */
    private static FolderLayout            instance               = null;
    DynamicGridView                        gridView;
    FolderAdapter                          adapter;
    Animation                              enterAnimation;
    View.OnClickListener                   clickListener          = null;
    FolderData                             data                   = null;
    /**
     * The adapter receives this exact list at construction, so setData() clears and refills it in
     * place instead of replacing it.
     */
    List                                   items                  = new ArrayList<>(4);
    RelativeLayout                         container              = null;
    SlidToolViewV2                         mainView               = null;

    int                                    selectedPosition       = -1;

    int                                    centerRule             = RelativeLayout.CENTER_VERTICAL;

    /**
     * Looks the bitmap up in the memory cache first, then falls back to the disk cache.
     */
    public static Bitmap loadCachedBitmap(String url) {
        // The key combines the URL with IconLoader.imageSize, so only entries cached at that size
        // are found in memory.
        String key = MemoryCacheUtils.generateKey(url, IconLoader.imageSize);
        Bitmap bm = IconLoader.imageLoader.getMemoryCache().get(key);

        if (null == bm) {

            // On a memory miss the disk cache is asked for the file stored under the bare URL, and
            // the whole file is decoded.
            File tmep = IconLoader.imageLoader.getDiskCache().get(url);

            if (tmep.exists()) {
                bm = BitmapFactory.decodeFile(tmep.getAbsolutePath());
            }
        }

        // Null when neither cache had a usable entry.
        return bm;
    }

    public static FolderLayout getInstance() {
        return instance;
    }

    /**
     * Private so that create() is the only way to build the overlay.
     */
    private FolderLayout(Context context, View.OnClickListener listener) {
        super(context);

        clickListener = listener;

        setupViews(context);
    }

    private void setupViews(Context context) {
        try {
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(Color.TRANSPARENT);
            // Four percent of the screen width is used as padding on all four sides; for example,
            // a width of 1080 px gives 43.2, truncated to 43.
            int margin = (int) (AppUtils.getScreenWidth() * 0.04F);

            setPadding(margin, margin, margin, margin);

            // The container holds the grid and gets the folder background and the touch listener;
            // animateIn() animates it, not the whole overlay.
            container = new FolderEntryView(this, getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            container.setLayoutParams(lp);
            addView(container);
            container.setBackgroundResource(R.drawable.slid_folder_shape);

            gridView = new DynamicGridView(context);
            gridView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
            adapter = new FolderAdapter(this, items);
            // The real adapter is wrapped so that its cells animate for 300 ms, and setAbsListView
            // ties the wrapper to this grid.
            AnimationAdapter animAdapter = new AnimationAdapter(adapter);
            animAdapter.setAnimationDuration(300L);
            animAdapter.setAbsListView(gridView);

            gridView.setAdapter(animAdapter);
            gridView.setOnHoverCellListener(createHoverListener());
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            gridView.setLayoutParams(rp);
            gridView.setId(1840);
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setCacheColorHint(Color.TRANSPARENT);
            gridView.setNumColumns(3);
            container.addView(gridView);
            container.setOnTouchListener(new TouchListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void create(Context context, View.OnClickListener listener) {
        if (null == instance) {
            try {
                instance = new FolderLayout(context, listener);
            } catch (Exception e) {
                instance = null;
            }
        }
    }

    private OnHoverCellListener createHoverListener() {
        return new HoverCellListenerImpl(this);
    }

    public void animateIn() {
        // The animation and its end listener are created only on first use and reused for every
        // later opening.
        if (null == enterAnimation) {
            enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slid_folder_enter);
            enterAnimation.setAnimationListener(new AnimationEndListener(this));
        }

        container.startAnimation(enterAnimation);
    }

    public final void refresh() {
        if (null != mainView) {
            adapter.notifyDataSetChanged();
        }
    }

    public FolderData getData() {
        return data;
    }

    /**
     * Returning false means this view does not claim the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setData(null);
        setVisibility(View.GONE);
        return false;
    }

    /**
     * With two primary and three secondary items, the grid shows five cells, with the primary
     * items first.
     */
    public void setData(FolderData data) {
        if (null == mainView) {
            mainView = SlidToolMainView.getInstance().slidToolView;
        }

        this.data = data;

        items.clear();

        if (null != data) {
            if (null != data.getPrimaryItems()) {
                items.addAll(data.getPrimaryItems());
            }

            if (null != data.getSecondaryItems()) {
                items.addAll(data.getSecondaryItems());
            }
        }

        // Runs before the visibility change, so the grid holds the new items by the time the enter
        // animation plays.
        adapter.notifyDataSetChanged();

        if (null == data) {
            setVisibility(View.GONE);
        } else {
            animateIn();
        }
    }

}
