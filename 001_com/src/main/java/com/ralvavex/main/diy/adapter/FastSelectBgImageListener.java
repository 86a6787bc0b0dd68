package com.ralvavex.main.diy.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Toggles one row's progress view: a(String, View) shows it and the three other callbacks hide it.
 */
class FastSelectBgImageListener implements com.d.a.b.f.a_2 {

	final FastSelectBgAdapter adapter;
	final View progressView;

	FastSelectBgImageListener(FastSelectBgAdapter adapter, View progressView) {
		this.adapter = adapter;
		this.progressView = progressView;
	}

	@Override
	public void a(String url, View view) {
		this.progressView.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(String url, View view, com.d.a.b.a.b reason) {
		this.progressView.setVisibility(View.GONE);
	}

	@Override
	public void a(String uri, final View view, Bitmap b) {
		this.progressView.setVisibility(View.GONE);
	}

	@Override
	public void b(String uri, View view) {
		this.progressView.setVisibility(View.GONE);
	}

}
