package com.evmeria.lock.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evmeria.lock.data.ImageLoaderHelper;
import com.ralvavex.main.diy.bean.DIYSence;

/**
 * DIY 场景详情：显示场景的缩略图（本地文件）。
 */
public class SenceProduceView extends FrameLayout {

	private final ImageLoaderHelper imageLoader;
	private final ImageView previewView;

	public SenceProduceView(Context context, ImageLoaderHelper imageLoader) {
		super(context);
		this.imageLoader = imageLoader;
		previewView = new ImageView(context);
		previewView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setData(DIYSence sence) {
		if (sence == null) {
			previewView.setImageDrawable(null);
			return;
		}
		String path = sence.getThumbnailImgPath();
		// 本地路径交给图片加载器时需要 file:// 前缀
		if (path != null && path.startsWith("/")) {
			path = "file://" + path;
		}
		imageLoader.displayImage(previewView, path);
	}
}
