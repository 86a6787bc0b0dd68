/*
 * Carries the progress view of one FastSelectBgAdapter cell into ImageLoader's callbacks. It reads
 * none of the callback arguments; each callback only changes that view's visibility.
 */
package com.ralvavex.main.diy.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Toggles one row's progress view: onLoadingStarted shows it and the three other callbacks hide it.
 */
class FastSelectBgImageListener implements ImageLoadingListener {

	final FastSelectBgAdapter adapter;
	final View progressView;

	FastSelectBgImageListener(FastSelectBgAdapter adapter, View progressView) {
		this.adapter = adapter;
		this.progressView = progressView;
	}

	@Override
	public void onLoadingStarted(String url, View view) {
		// The view stays visible from the start of a request until a failure, completion or
		// cancellation callback arrives.
		this.progressView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String url, View view, FailReason reason) {
		this.progressView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String uri, final View view, Bitmap b) {
		// Completion only hides the progress view; the loader itself puts the bitmap into the
		// image view.
		this.progressView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String uri, View view) {
		this.progressView.setVisibility(View.GONE);
	}

}
