/*
 * Lets the user change the nickname and the bound email, and reports the outcome to a UserCallback
 * when the dialog closes. The confirm button or the Done key trims and validates the input, then
 * starts an UpdateThread behind a progress dialog. That thread writes user, resultCode and
 * updating back into this object and posts a MainEvent. The dialog stays registered on the
 * EventBus from construction until it leaves the window, and onEventMainThread hides the progress
 * for type 1 and also dismisses for type 2.
 */
package com.evmeria.lock.user.ui.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.evmeria.lock.ui.dialog.BaseDialog;
import com.evmeria.lock.user.callback.UserCallback;
import com.evmeria.lock.user.model.UserInfo;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.CjkLengthFilter;
import com.evmeria.lock.util.DrawableSizes;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.main.data.event.MainEvent;
import com.ralvavex.screen.lock.screenlock.R;

public class UpdateUserInfoDialog extends BaseDialog implements View.OnClickListener,
		TextView.OnEditorActionListener {

	EditText nicknameEdit;
	EditText emailEdit;
	private TextView titleView;
	private Button updateButton;

	ProgressDialog progressDialog = null;
	boolean updating = false;
	private String confirmLabel;
	private String updatingInfo = null;
	String nickname = null;
	String email = null;
	/**
	 * Sentinel meaning no update has succeeded; dismiss turns it into onCancelled.
	 */
	private final int noResult = -10;
	int resultCode = noResult;
	UserInfo user = null;

	public UpdateUserInfoDialog(Context context, UserInfo user) {
		super(context);
		this.user = user;
		EventBus.getDefault().register(this);
		loadLabels();
	}

	private UserCallback callback = null;
	/**
	 * Kept in one field so showProgress can remove a pending unlock before it schedules another.
	 */
	private Runnable hideRunnable = new EnableCancelRunnable(this);

	public void setCallback(UserCallback callback) {
		this.callback = callback;
	}

	private void showProgress(String message, boolean cancelable) {

		// Drops an earlier pending unlock so it cannot make this new progress cancelable too
		// early.
		handler.removeCallbacks(hideRunnable);

		progressDialog.setCancelable(cancelable);
		progressDialog.setMessage(message);
		if (!cancelable) {
			// After 5000 ms EnableCancelRunnable makes the progress cancelable, so the user is not
			// locked in for longer than that.
			handler.postDelayed(hideRunnable, 5000);
		}
		progressDialog.show();

	}

	private void loadLabels() {
		updatingInfo = getString("lab_updating_info");
		confirmLabel = getString("confirm");
	}

	private void initViews() {
		nicknameEdit.setHint(getString("hint_input_nickname"));
		emailEdit.setHint(getString("hint_input_bind_email"));
		titleView.setText(getString("lab_update_user_info"));
		updateButton.setText(confirmLabel);
		nicknameEdit.setOnFocusChangeListener(new NicknameFocusListener(this));
		emailEdit.setOnFocusChangeListener(new EmailFocusListener(this));
		nicknameEdit.setOnClickListener(new NicknameClickListener(this));
		emailEdit.setOnClickListener(new EmailClickListener(this));
	}

	/**
	 * Field initializers run before the constructor body, so handler already exists when the
	 * dialog is built, and it binds to the constructing thread's Looper.
	 */
	Handler handler = new UpdateHandler(this);

	private void setupViews() {

		progressDialog = new ProgressDialog(context);
		nicknameEdit = (EditText) findViewById(R.id.et_nickname);
		emailEdit = (EditText) findViewById(R.id.et_email);
		titleView = (TextView)findViewById(R.id.title);
		nicknameEdit.setOnEditorActionListener(this);
		updateButton = (Button) findViewById(R.id.btn_update);
		updateButton.setOnClickListener(this);
		findViewById(R.id.rl_back).setOnClickListener(this);
		InputFilter[] filters={new CjkLengthFilter()};
		nicknameEdit.setFilters(filters);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		ItemSize size = DrawableSizes.getScreenSize();
		// A 1080x1920 screen gives a window 972 wide and 1152 high.
		params.height = (int) (size.height * 0.6);
		params.width = (int) (size.width * 0.9);
		getWindow().setAttributes(params);
	}

	private void submitUpdate() {
		// Stored in fields because UpdateThread reads nickname and email from this object.
		nickname = nicknameEdit.getText().toString().trim();
		email = emailEdit.getText().toString().trim();
		if (validateInput()) {
			startUpdate();
		}

	}

	private boolean validateInput() {
		boolean nicknameAvaliable = nickname != null && !"".equals(nickname);
		boolean valid = false;
		// A non-empty email must pass AppUtils.isEmail even when a nickname is given; with no
		// email, a non-empty nickname alone is enough.
		if (email != null && !"".equals(email)) {
			if (!AppUtils.isEmail(email)) {
				String label = getString("lab_email_not_validate");
				emailEdit.setError(label);
				showToast(label);
			} else {
				valid = true;
			}

		} else {
			if (nicknameAvaliable) {
				valid = true;
			} else {
				email=null;
				String toast = getString("lab_input_update_info");
				nicknameEdit.setError(toast);
				showToast(toast);
			}
		}
		return valid;
	}

	private void startUpdate() {
		// While a thread is running, a repeated submit only shows a toast.
		if (updating) {
			showToast(updatingInfo);
		} else {
			showProgress(updatingInfo, false);
			new UpdateThread(this).start();
		}
	}

	private void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void dismiss() {
		if (callback != null) {
			// UpdateThread sets resultCode to 1 on success; until then it stays -10, so closing
			// the dialog reports onCancelled.
			if (resultCode > 0 && user != null) {
				callback.onUserUpdated(user);
			} else if(resultCode==noResult) {
				callback.onCancelled();
			}else{
				callback.onResult(resultCode);
			}
		}
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_update) {
			hideKeyboard();
			submitUpdate();

		} else if (id == R.id.rl_back) {
			dismiss();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_user_info_dialog);
		setupViews();
		initViews();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(MainEvent event) {
		switch (event.type) {
		case 1:
			hideProgress();
			break;
		case 2:
			hideProgress();
			dismiss();
			break;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (actionId) {
		case EditorInfo.IME_ACTION_DONE:
			hideKeyboard();
			submitUpdate();
			break;
		}
		// Returning true for every action marks each one as handled.
		return true;
	}
	

}
