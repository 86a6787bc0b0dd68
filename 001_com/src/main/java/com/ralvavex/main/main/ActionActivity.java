package com.ralvavex.main.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.evmeria.lock.listener.LockListener;
import com.evmeria.lock.ui.dialog.AvatarPwdDialog;
import com.evmeria.lock.ui.dialog.FigurePwdDialog;
import com.evmeria.lock.util.AppSettings;

/**
 * Runs the lock's pending action (a launch from the lock screen) after the unlock that the settings
 * ask for: the digit password, the pattern, or none. A wrong entry is refused and the password
 * stays; cancel leaves the lock up.
 */
public class ActionActivity extends Activity {

	private static Runnable pendingAction;
	private static ActionActivity current;

	public static void setAction(Runnable action) {
		pendingAction = action;
	}

	public static void close() {
		if (current != null) {
			current.finish();
			current = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		if (getIntent().getBooleanExtra("needProgress", false)) {
			setContentView(new ProgressBar(this));
		}
		LockListener listener = new ActionUnlockListener(this, pendingAction);
		pendingAction = null;
		if (AppSettings.hasSimpleUnlock()) {
			FigurePwdDialog dialog = new FigurePwdDialog(this, null);
			dialog.setMode(3);
			dialog.setUnlockCallback(listener);
			dialog.show();
		} else if (AppSettings.hasSecureUnlock()) {
			AvatarPwdDialog dialog = new AvatarPwdDialog(this);
			dialog.setCallback(listener);
			dialog.show();
		} else {
			listener.onUnlockSuccess(0);
		}
	}

	@Override
	protected void onDestroy() {
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}
}
