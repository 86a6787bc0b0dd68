/*
 * Pages through a list of screenshot image paths in a ViewPager, one ImageView page per path. Page
 * views are kept in a SparseArray by position and reused when that position is instantiated again.
 * Each image is loaded through ImageLoaderHelper with a default placeholder, at a size scaled from
 * the screenshot size to the screen width less an 8 dp margin on each side.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.DrawableSizes;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

public class ScenePagerAdapter extends PagerAdapter {
	Context context = null;
	private ArrayList scenes = null;
	/**
	 * Maps a position to its inflated page view. Entries are only ever added, so destroyItem can
	 * still find the view to detach.
	 */
	private SparseArray views = new SparseArray();
	private LayoutInflater inflater = null;
	private ItemSize itemSize;

	private ImageLoaderHelper imageLoader;

	private DisplayImageOptions defaultImage;

	public ScenePagerAdapter(Context context, ArrayList scenes) {
		this.context = context;
		this.scenes = scenes;

		itemSize = DrawableSizes.getScreenShotSize();
		DrawableSizes.scaleToWidth(itemSize,DrawableSizes.getScreenSize().width - AppUtils.dpToPx(8f) * 2);

		imageLoader = ImageLoaderHelper.getInstance(context);
		defaultImage = ImageLoaderHelper.getInstance(this.context).createDisplayOptions(
				R.drawable.defaultsceneimage);
		inflater = (LayoutInflater) this.context
				.getSystemService("layout_inflater");
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A position seen before reuses its cached view and holder; only the image and the click
		// listener are applied again.
		View view = (View) views.get(position);
		String imgPath = (String) scenes.get(position);
		ScreenShotHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.screen_shot__full_item, null);
			holder = new ScreenShotHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.img_icon);
			view.setTag(holder);
		} else {
			holder = (ScreenShotHolder) view.getTag();
		}

		views.put(position, view);
		imageLoader.displayImageWithOptions(imgPath, holder.icon, defaultImage,
				R.drawable.defaultsceneimage, itemSize);
		((ViewPager) container).addView(view);
		// A new ScreenShotClickListener is attached on every instantiation.
		view.setOnClickListener(new ScreenShotClickListener(this));
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so an identity check is
		// enough.
		return view == object;
	}

	@Override
	public int getCount() {
		// A null scene list yields no pages.
		return scenes == null ? 0 : scenes.size();
	}

}
