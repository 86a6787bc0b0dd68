/*
 * Confirm dialog with a message, cancel and confirm buttons and a close button, which reports its
 * outcome to one listener. show() looks up the views and sets each button's text, using the cancel
 * and confirm string resources when a text is null or empty. It then queues ButtonWidthSyncer to
 * even out the button widths. onClick and dismiss share the clicked flag, so a button press
 * reports only its own code and a plain dismiss reports 3.
 */
package com.evmeria.lock.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evmeria.lock.util.StringResources;
import com.ralvavex.screen.lock.screenlock.R;

/**
 * 带"取消"、"确认"和关闭按钮的dialog
 */
public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

	private String content = null;
	private TextView contentView = null;

	private ConfirmDialogListener listener = null;
	/**
	 * Set by either button and never reset, so once a button has been pressed, no later dismiss
	 * reports 3.
	 */
	private boolean clicked = false;

	TextView cancelButton;
	TextView confirmButton;
	private String cancelText;
	private String confirmText;

	public ConfirmDialog(Context context, String content) {
		super(context);
		this.content = content;
	}

	public void setListener(ConfirmDialogListener listener) {
		this.listener = listener;
	}

	public void setButtonTexts(String cancelText, String confirmText) {
		this.cancelText = cancelText;
		this.confirmText = confirmText;
	}

	/**
	 * Code 3 is sent from here, so the close button and any other dismiss call report it unless a
	 * button already reported.
	 */
	public void dismiss() {
		if (!clicked && listener != null) {
			listener.onButtonClick(3);
		}
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		int ids = v.getId();

		if (ids == R.id.btn_confirm) {
			// Set before dismiss() so that dismiss does not also send 3.
			clicked = true;
			if (listener != null) {
				listener.onButtonClick(1);
			}
			dismiss();
		} else if (ids == R.id.btn_cancel) {
			clicked = true;
			if (listener != null) {
				listener.onButtonClick(2);
			}
			dismiss();
		} else if (ids == R.id.dialog_btn_close) {
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_info);
	}

	@Override
	public void show() {
		// The content view is set in onCreate, which runs during the first super.show(), so the
		// lookups must come after it. They are repeated on every show.
		super.show();
		contentView = (TextView) findViewById(R.id.dialog_content);
		if (contentView != null) {
			contentView.setText(content);
		}

		cancelButton = ((TextView) findViewById(R.id.btn_cancel));
		cancelButton.setOnClickListener(this);

		confirmButton = ((TextView) findViewById(R.id.btn_confirm));
		confirmButton.setOnClickListener(this);

		int padding = getContext().getResources().getDimensionPixelOffset(
				R.dimen.dialog_btn_horizontal_padding_small);
		cancelButton.setPadding(padding, cancelButton.getPaddingTop(), padding,
				cancelButton.getPaddingTop());
		confirmButton.setPadding(padding, cancelButton.getPaddingTop(),
				padding, cancelButton.getPaddingTop());

		// 设置取消按钮文字
		if (cancelText != null && !"".equals(cancelText)) {
			cancelButton.setText(cancelText);
		} else {
			cancelButton.setText(StringResources.getInstance(context).getString(
					"cancel"));
		}

		// 设置确定按钮文字
		if (confirmText != null && !"".equals(confirmText)) {
			confirmButton.setText(confirmText);
		} else {
			confirmButton.setText(StringResources.getInstance(context)
					.getString("confirm"));
		}

		// Queued with post so the widths are read later on the UI thread, not while show() is
		// still setting the new texts.
		confirmButton.post(new ButtonWidthSyncer(this));

		findViewById(R.id.dialog_btn_close).setOnClickListener(this);
	}
}
