/*
 * Shows the user agreement read from a language-specific asset file, with the title and confirm
 * label taken from string resources. Back and confirm both close the page, and only confirm first
 * sets agreed.
 */
package com.evmeria.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.evmeria.lock.util.StringResources;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class UserAgreementContentActivity extends BaseActivity implements OnClickListener{
	private Context context;
	private boolean agreed; // true: click confirm button

	private TextView contentView; // Terms of Use
	private TextView titleView; // Agreement Title
	private Button confirmButton;

	private String titleText;
	private String agreementText;
	private String confirmText;

	
	private void loadAgreement() {
		this.titleText = getStringByName("lab_agreement");
		this.confirmText = getStringByName("confirm");
		try {
			// Example: a language of en gives agreements/agreement-en; if that asset cannot be
			// opened, the language-free agreements/agreement is used.
			String resource = "agreements/agreement-" + StringResources.getLanguage();
			InputStream in;
			try {
				in = context.getAssets().open(resource);
			} catch(Exception e) {
				in = context.getAssets().open("agreements/agreement");
				e.printStackTrace();
			}
			// The text comes from one read into a 50 KB buffer and is decoded as UTF-8. Any
			// failure leaves agreementText null, so the content view shows nothing.
			byte[] buffer = new byte[1024 * 50];
			int len;
			try {
				len = in.read(buffer);
			} finally {
				in.close();
			}
			this.agreementText = EncodingUtils.getString(buffer, 0, len, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void initViews() {
		this.contentView = (TextView)findViewById(R.id.agreement_content);
		this.titleView = (TextView)findViewById(R.id.title);
		this.confirmButton = (Button)findViewById(R.id.btn_confirm);
		this.contentView.setText(this.agreementText);
		this.titleView.setText(this.titleText);
		this.confirmButton.setText(this.confirmText);

		// Web URLs in the text become links, and LinkMovementMethod makes them tappable. initViews
		// must run after loadAgreement, as onCreate does.
		this.contentView.setAutoLinkMask(Linkify.WEB_URLS);
		this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		
		this.findViewById(R.id.rl_back).setOnClickListener(this);
		this.confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.rl_back:
			break;
		case R.id.btn_confirm:
			agreed = true;
			break;
		}
		// Every click handled here closes the page, whichever button was pressed.
		finish();
		return;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.context = this;
		setContentView(R.layout.user_agreement);
		
		loadAgreement();
		initViews();
	}


}
