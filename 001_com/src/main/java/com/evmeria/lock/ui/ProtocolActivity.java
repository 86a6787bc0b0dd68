/*
 * User agreement screen. onCreate loads three labels, builds the views, binds the labels and ticks
 * the checkbox by default. The confirm button records activation, marks the guide as shown, stores
 * "is_confirm_agreement" = "1", which LauncherActivity reads, then opens GuideActivity. The
 * underlined link opens the agreement text. Pressing back ends the process.
 */
package com.evmeria.lock.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeria.lock.database.PreferenceStore;
import com.evmeria.lock.util.DrawableSizes;
import com.evmeria.lock.util.ItemSize;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.UpdateChecker;
import com.evmeria.lock.util.VersionUpdater;
import com.ralvavex.config.RomConfig;
import com.ralvavex.screen.lock.screenlock.R;

/**
 * 用户协议确认页面
 */
public class ProtocolActivity extends BaseActivity implements OnClickListener {

	private Context context;

	/**
	 * 同意并继续提示
	 */
	private TextView agreementLink;
	
	private String acceptLabel;
	
	/**
	 * 确认按钮
	 */
	Button confirmButton;
	private String confirmLabel;
	
	/**
	 * 是否同意协议
	 */
	private CheckBox checkBox;

	/**
	 * 协议描述
	 */
	private TextView descText;
	private String protocolLabel;

	
	private ImageView iconView;
	
	private PreferenceStore prefs;
	
	private void loadLabels(){
		String labelLaunch = getLabel("lab_accept_protocol");
		this.acceptLabel = labelLaunch;
		String labelConfirm = getLabel("confirm");
		this.confirmLabel = labelConfirm;
		String labelProtocol = getLabel("lab_protocol");
		this.protocolLabel = labelProtocol;
	}
	
	private void bindLabels(){
		this.agreementLink.setText(acceptLabel);
		this.descText.setText(protocolLabel);
		this.confirmButton.setText(confirmLabel);
		checkBox.setChecked(true);
	}
	
	private void initViews(){
		agreementLink = (TextView) this.findViewById(R.id.accept);
		confirmButton = (Button) this.findViewById(R.id.btn_confirm);
		checkBox = (CheckBox) this.findViewById(R.id.checkBox);
		
		this.descText = (TextView) findViewById(R.id.tv_desc);
		this.iconView = (ImageView) this.findViewById(R.id.id_icon);
		// The icon's layout size is set to iconSize after fitWidth with the screen width. The
		// params are changed in place before the first layout pass.
		ItemSize largeSize = DrawableSizes.getScreenSize();
		ItemSize iconSize = DrawableSizes.getDrawableSize(R.drawable.protocol_flag);
		DrawableSizes.fitWidth(iconSize, largeSize.width);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
		layoutParams.width = iconSize.width;
		layoutParams.height = iconSize.height;
		
		checkBox.setOnCheckedChangeListener(new ProtocolSwitchListener(this));
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		agreementLink.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	private void confirmAgreement() {
		RomConfig.markActivated(this);
		LockPrefs.markGuideShown(true);
		// Stored as the string "1" because LauncherActivity parses it and requires a value above
		// 0.
		prefs.putString("is_confirm_agreement", String.valueOf(1));
		Intent i = new Intent(this, GuideActivity.class);
		startActivity(i);
		finish();
	}

	private void openAgreement() {
		Intent i = new Intent(context, UserAgreementContentActivity.class);
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.protocol_activity);
		loadLabels();
		initViews();
		bindLabels();
		VersionUpdater.getInstance((Context) this);
		UpdateChecker.getInstance();
		// Created last in onCreate; it is used only after a confirm click, which cannot come
		// before onCreate returns.
		prefs = new PreferenceStore(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 点击后退按钮退出窗口
	 */
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		// Ends the whole process instead of returning to an earlier screen.
		System.exit(0);
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; clicks from other views are ignored.
		int id = v.getId();
		if (id == R.id.accept) {
			openAgreement();
		} else if (id == R.id.btn_confirm) {
			confirmAgreement();
		}
	}

}
