/*
 * Asks for one line of text and hands it to an InputCallback when confirm is pressed. The dialog
 * stays open until the callback or the close button dismisses it. The views exist only after
 * onCreate, so a setNumericInput call made earlier just stores the flag, and bindViews applies it
 * later.
 */
package com.evmeria.lock.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.lock.util.DrawableSizes;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.screen.lock.screenlock.R;

public class InputDialog extends BaseDialog implements View.OnClickListener {
	
	private TextView titleView;
	EditText inputEdit;
	Button confirmButton;
	private View closeButton;

	private String title;
	private String hint;
	private String confirmText;
	private boolean numeric;//numeric có nghĩa là số
	
	private InputCallback callback;
	
	public InputDialog(Context context, String title,String hint, InputCallback callback) {
		super(context);
		this.title = title;
		this.hint = hint;
		this.callback = callback;
		loadStrings();
	}

	private void loadStrings() {
		confirmText = getString("confirm");
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.title);
		inputEdit = (EditText) findViewById(R.id.et_info);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		closeButton = (ImageView) findViewById(R.id.dialog_btn_close);
		setNumericInput(this.numeric);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		ItemSize size = DrawableSizes.getScreenSize();
		
		// The window is 80% by 50% of the screen, for example 864 × 960 px on a 1080 × 1920
		// screen.
		lp.width = (int) (0.8f * size.width);
		lp.height = (int) (0.5f * size.height);
	}
	
	public void setNumericInput(boolean numeric){
		this.numeric = numeric;
		if(inputEdit != null){
			if(numeric){
				inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			}else{
				inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
			}
			
		}
	}

	private void bindListeners() {
		titleView.setText(title);
		confirmButton.setText(confirmText);
		
		// Without a hint, the layout's own hint, if any, stays in place.
		if(hint != null){
			inputEdit.setHint(hint);
		}
		closeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// Confirm starts disabled. InputTextWatcher, added just below, is the only handler wired
		// to text changes.
		confirmButton.setEnabled(false);
		inputEdit.addTextChangedListener(new InputTextWatcher(InputDialog.this));
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_confirm) {
			if (callback != null) {
				// The text is passed exactly as typed, without trimming, and the dialog is not
				// dismissed here.
				callback.onInput(this, inputEdit.getText().toString());
			}
		} else if (id == R.id.dialog_btn_close) {
			dismiss();
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.input_info_dialog);
        bindViews();
        bindListeners();
        // Touching outside cancels the dialog, which ends the same way as the close button.
        setCanceledOnTouchOutside(true);
    }
    
}
