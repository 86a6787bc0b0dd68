package com.evmeria.lock.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.lock.listener.LockListener;
import com.evmeria.lock.util.StringResources;
import com.evmeria.lock.util.ToastUtil;

/**
 * 数字密码键盘（4 位）。
 * mode 1: 设置新密码，输入两次相同后回报 98306（password 为新密码）；
 * mode 2: 输入当前密码，正确后回报 98307（清除密码）；
 * 其它 mode（3 为解锁）: 输入当前密码，结果交给 LockListener。
 * "取消"键回报 98305 并通知 onUnlockCancelled。
 */
public class CusFigurePwdView extends LinearLayout implements View.OnClickListener {

	static final int PASSWORD_LENGTH = 4;

	/**
	 * AppSettings.saveSecretPasswordInput 保存数字密码的位置
	 */
	static final String SETTINGS_FILE = "app_settings";
	static final String KEY_PASSWORD = "secret_password";

	static final int KEY_CANCEL = -1;
	static final int KEY_DELETE = -2;

	private final StringResources strings;
	private final TextView hintView;
	private final TextView inputView;
	private final StringBuilder input = new StringBuilder();

	private PasswordListener callback;
	private LockListener unlockCallback;
	private boolean needToastWhenUnlockSuccess = false;
	private int mode = 3;
	private String firstInput = null;
	private int attemptCount = 0;

	public CusFigurePwdView(Context context) {
		super(context);
		strings = StringResources.getInstance(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xCC000000);

		hintView = new TextView(context);
		hintView.setTextColor(Color.WHITE);
		hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		hintView.setGravity(Gravity.CENTER);
		addView(hintView);

		inputView = new TextView(context);
		inputView.setTextColor(Color.WHITE);
		inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
		inputView.setGravity(Gravity.CENTER);
		addView(inputView);

		int[][] keys = { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 8, 9 }, { KEY_CANCEL, 0, KEY_DELETE } };
		for (int[] row : keys) {
			LinearLayout rowLayout = new LinearLayout(context);
			rowLayout.setOrientation(HORIZONTAL);
			rowLayout.setGravity(Gravity.CENTER);
			for (int key : row) {
				Button button = new Button(context);
				if (key == KEY_CANCEL) {
					button.setText(strings.getString("cancel"));
				} else if (key == KEY_DELETE) {
					button.setText("\u2190");
				} else {
					button.setText(String.valueOf(key));
				}
				button.setTag(Integer.valueOf(key));
				button.setOnClickListener(this);
				rowLayout.addView(button, new LayoutParams(dip(80), dip(64)));
			}
			addView(rowLayout);
		}
		reset();
	}

	private int dip(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	public void setCallback(PasswordListener callback) {
		this.callback = callback;
	}

	public void setMode(int mode) {
		this.mode = mode;
		reset();
	}

	public void setOnUnlockCallback(LockListener listener) {
		this.unlockCallback = listener;
	}

	public void setNeedToastWhenUnlockSuccess(boolean need) {
		this.needToastWhenUnlockSuccess = need;
	}

	private void reset() {
		firstInput = null;
		clearInput();
		hintView.setText(strings.getString("lab_input_pwd"));
	}

	private void clearInput() {
		input.setLength(0);
		inputView.setText("");
	}

	private String getSavedPassword() {
		SharedPreferences prefs = getContext().getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
		return prefs.getString(KEY_PASSWORD, null);
	}

	private void notifyPassword(int what, String password) {
		if (callback != null) {
			callback.onPasswordEvent(what, password);
		}
	}

	@Override
	public void onClick(View v) {
		int key = ((Integer) v.getTag()).intValue();
		if (key == KEY_CANCEL) {
			clearInput();
			notifyPassword(98305, null);
			if (unlockCallback != null) {
				unlockCallback.onUnlockCancelled(attemptCount);
			}
			return;
		}
		if (key == KEY_DELETE) {
			if (input.length() > 0) {
				input.setLength(input.length() - 1);
			}
		} else if (input.length() < PASSWORD_LENGTH) {
			input.append(key);
		}
		StringBuilder dots = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			dots.append('\u25CF');
		}
		inputView.setText(dots.toString());
		if (input.length() == PASSWORD_LENGTH) {
			String entered = input.toString();
			clearInput();
			onInputDone(entered);
		}
	}

	private void onInputDone(String entered) {
		if (mode == 1) {
			if (firstInput == null) {
				firstInput = entered;
				hintView.setText(strings.getString("lab_input_pwd_again"));
			} else if (firstInput.equals(entered)) {
				firstInput = null;
				hintView.setText(strings.getString("lab_pwd_set_success"));
				notifyPassword(98306, entered);
			} else {
				firstInput = null;
				hintView.setText(strings.getString("lab_pwd_not_same"));
			}
			return;
		}
		boolean right = entered.equals(getSavedPassword());
		if (mode == 2) {
			if (right) {
				notifyPassword(98307, entered);
			} else {
				hintView.setText(strings.getString("lab_pwd_wrong"));
			}
			return;
		}
		if (right) {
			int previousCount = attemptCount;
			attemptCount = 0;
			if (needToastWhenUnlockSuccess) {
				ToastUtil.getInstance(getContext()).show(strings.getString("lab_unlock_success"));
			}
			if (unlockCallback != null) {
				unlockCallback.onUnlockSuccess(previousCount);
			}
		} else {
			attemptCount++;
			hintView.setText(strings.getString("lab_pwd_wrong"));
			if (unlockCallback != null) {
				unlockCallback.onUnlockFailed(attemptCount);
			}
		}
	}
}
