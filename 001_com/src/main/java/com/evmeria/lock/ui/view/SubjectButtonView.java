package com.evmeria.lock.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.model.Subject;

import java.util.List;

/**
 * List-header row of subject buttons (the subjects that are not banners), side by side in equal
 * widths: picture above title. A tap opens the subject, or the theme of a type 2 subject. The row
 * is hidden while it has no subjects. Runs on the UI thread.
 */
public class SubjectButtonView extends LinearLayout {

	private final ImageLoaderHelper imageLoader;

	public SubjectButtonView(Context context, ImageLoaderHelper imageLoader) {
		super(context);
		this.imageLoader = imageLoader;
		setOrientation(LinearLayout.HORIZONTAL);
		int padding = dpToPx(4);
		setPadding(padding, padding, padding, padding);
		setVisibility(View.GONE);
	}

	public void setSubjectsList(List subjects) {
		removeAllViews();
		if (subjects == null || subjects.isEmpty()) {
			setVisibility(View.GONE);
			return;
		}
		for (int i = 0; i < subjects.size(); i++) {
			addView(createButton((Subject) subjects.get(i)),
					new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		}
		setVisibility(View.VISIBLE);
	}

	private View createButton(final Subject subject) {
		LinearLayout button = new LinearLayout(getContext());
		button.setOrientation(LinearLayout.VERTICAL);
		button.setGravity(Gravity.CENTER_HORIZONTAL);
		int padding = dpToPx(4);
		button.setPadding(padding, padding, padding, padding);

		ImageView image = new ImageView(getContext());
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		button.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(48)));
		imageLoader.displayImage(image, subject.imageUrl);

		TextView title = new TextView(getContext());
		title.setGravity(Gravity.CENTER);
		title.setSingleLine();
		title.setText(subject.title);
		button.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openSubject(subject);
			}
		});
		return button;
	}

	/**
	 * Same routing as a banner tap with the default load type: type 2 opens its theme (nothing when
	 * it has none), every other type opens the subject's theme list.
	 */
	private void openSubject(Subject subject) {
		if (subject.type == 2) {
			if (subject.item != null) {
				Bundle bundle = new Bundle();
				bundle.putString("pkg_name", subject.item.packageName);
				ThemeLauncher.launchItem(getContext(), subject.item, bundle, -1, "subject");
			}
		} else {
			ThemeLauncher.launchSubject(getContext(), subject.id, subject.title, false, false);
		}
	}

	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
}
