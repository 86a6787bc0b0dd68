package com.ralvavex.slidtoolv2.rightslid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavex.R;
import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.notice.IntentEvent;

import de.greenrobot.event.EventBus;

/**
 * The overlay's right drawer: the lock screen the host shows (AppUtils.lockPackageName, else this
 * app), with a mark when it has an update; a tap opens it.
 */
public class RightSlidLayout extends LinearLayout implements View.OnClickListener {

	private static RightSlidLayout instance = null;
	final ImageView lockIcon;
	final TextView lockName;
	final TextView updateMark;

	public static void init(Context context) {
		if (instance == null) {
			instance = new RightSlidLayout(context);
		}
	}

	public static RightSlidLayout getInstance() {
		return instance;
	}

	private RightSlidLayout(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL | Gravity.TOP);
		setBackgroundColor(Color.WHITE);
		int padding = (int) (0.04f * AppUtils.getScreenWidth());
		setPadding(padding, padding, padding, padding);
		int size = (int) (0.12f * AppUtils.getScreenWidth());
		lockIcon = new ImageView(context);
		addView(lockIcon, new LayoutParams(size, size));
		lockName = new TextView(context);
		lockName.setTextColor(Color.BLACK);
		lockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		lockName.setPadding(padding, 0, padding, 0);
		addView(lockName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		updateMark = new TextView(context);
		updateMark.setBackgroundResource(R.drawable.slid_tool_red);
		updateMark.setTextColor(Color.WHITE);
		updateMark.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		updateMark.setText(R.string.slid_lock_update);
		updateMark.setVisibility(GONE);
		addView(updateMark);
		setOnClickListener(this);
		refresh();
	}

	private String lockPackage() {
		return TextUtils.isEmpty(AppUtils.lockPackageName) ? getContext().getPackageName() : AppUtils.lockPackageName;
	}

	/** Shows the current lock screen's icon and name. */
	public void refresh() {
		PackageManager pm = getContext().getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(lockPackage(), 0);
			lockIcon.setImageDrawable(info.loadIcon(pm));
			lockName.setText(info.loadLabel(pm));
		} catch (PackageManager.NameNotFoundException e) {
			lockIcon.setImageDrawable(null);
			lockName.setText(lockPackage());
		}
	}

	public void setLockUpdate(boolean hasLockUpdate) {
		updateMark.setVisibility(hasLockUpdate ? VISIBLE : GONE);
	}

	@Override
	public void onClick(View view) {
		Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(lockPackage());
		if (intent != null) {
			EventBus.getDefault().post(new IntentEvent(intent));
		}
	}
}
