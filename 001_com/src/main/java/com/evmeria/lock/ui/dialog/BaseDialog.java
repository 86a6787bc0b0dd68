/*
 * Base for panel-style dialogs that gives subclasses shared string lookup, toasts, keyboard hiding
 * and a dimmed window with no title. Subclasses call super.onCreate before their own
 * setContentView. That keeps the window-feature request ahead of the content, as Android requires.
 */
package com.evmeria.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.StringResources;
import com.evmeria.lock.util.ToastUtil;

public class BaseDialog extends Dialog {
	public Context context = null;
	public StringResources strings;

	public BaseDialog(Context context) {
		super(context, android.R.style.Theme_Panel);
		this.context = context;
		// Strings are ready once the constructor returns, so subclass constructors can call
		// getString right after super.
		this.strings = StringResources.getInstance(context);
	}

	protected void hideKeyboard(){  
		InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Errors from the input manager are logged rather than passed to the caller.
		try {
			if (inputMgr.isActive()) {
				inputMgr.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void showToast(String msg) {
		ToastUtil.getInstance(context).show(msg);
	}

	public String getString(String key) {
		return this.strings.getString(key);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //no titlebar
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// 0.7 sets how dark the screen behind the dialog becomes. FLAG_DIM_BEHIND, added below,
		// makes that amount apply.
		params.dimAmount = 0.7f;
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setAttributes(params);
	}
	
}
