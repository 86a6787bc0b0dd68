/*
 * Hosts NewThemesFragment under a title taken from the "tab_today" string and marks the fragment
 * visible right after adding it.
 */
package com.evmeria.lock.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.evmeria.lock.ui.diy.BaseFragment;
import com.evmeria.lock.ui.diy.NewThemesFragment;
import com.ralvavex.screen.lock.screenlock.R;

/**
 * 
 * 最新锁屏列表
 * 
 */
public class NewThemesActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_themes_fragment_layout);
		TextView nameText = (TextView) findViewById(R.id.tv_name);
		String label = getStringByName("tab_today");
		nameText.setText(label);
		BaseFragment fragment = new NewThemesFragment();
		getSupportFragmentManager().beginTransaction()
				.add(R.id.new_themes_fragment_container, fragment).commit();
		// commit() is asynchronous, so this call reaches the fragment before the transaction has
		// attached it.
		fragment.onVisibilityChanged(true);
	}
	
}
