/*
 * A titleless dialog that hosts a ProgressBarView. show() builds the content and starts the
 * animation, then shows the dialog, then sizes the window.
 */
package com.ralvavex.main.diy.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;

import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;

public class DiyProgressDialog extends Dialog {

	private ProgressBarView progressBar;
	private String message = null;
	
	
	public DiyProgressDialog(Context context) {
		super(context);
		// The no-title feature must be requested before any content view is set, so it happens
		// here and not in show().
		requestNoTitle();
	}

	private void requestNoTitle() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	private void setDialogSize() {
		DisplayMetrics dm = new DisplayMetrics();   
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int x = (int)(dm.widthPixels*0.8f);
		// The height keeps a 16:9 ratio to the width: a screen 1080 px wide gives 864 × 486.
		int y = (int)(x*0.5625f);
        getWindow().setLayout(x, y);
	}
	
	private void initContent() {
		setContentView(Layouts.diy_progress_dialog);
		progressBar = (ProgressBarView)findViewById(Ids.diy_progress_dialog_content);
		if (message != null) {
			progressBar.setText(message);
		}
		progressBar.startAnimation();
	}
	
	/**
	 * Only takes effect when called before show(), because the text is applied in initContent.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	@Override
	public void show() {
		initContent();
		super.show();
		// Sizing runs after super.show() so the layout is applied to the window that is now
		// showing.
		setDialogSize();
		
	}
	
}
