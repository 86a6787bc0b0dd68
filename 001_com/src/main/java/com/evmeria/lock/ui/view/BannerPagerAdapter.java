package com.evmeria.lock.ui.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmeria.lock.model.Subject;

/**
 * One image page per banner subject; a tap opens the subject through BannerAdView.
 */
class BannerPagerAdapter extends PagerAdapter {

	final BannerAdView bannerView;

	BannerPagerAdapter(BannerAdView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public int getCount() {
		return bannerView.bannerItems.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final Subject subject = (Subject) bannerView.bannerItems.get(position);
		ImageView imageView = new ImageView(container.getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bannerView.handleItemClick(subject);
			}
		});
		bannerView.adSource.displayImage(imageView, subject.imageUrl);
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * Pages are rebuilt when the list changes, since a page's position may now show another
	 * subject.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
