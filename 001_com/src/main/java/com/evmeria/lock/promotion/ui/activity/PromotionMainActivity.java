/*
 * Shows a titled screen holding a ThemesListFragment and, when checkNetworkState is called, raises
 * at most one prompt of each kind. The two dialog fields act as guards: checkNetworkState only
 * builds a dialog while its field is null, and the dismiss listeners set the field back to null
 * once the dialog closes.
 */
package com.evmeria.lock.promotion.ui.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.widget.TextView;

import com.evmeria.lock.ui.BaseActivity;
import com.evmeria.lock.ui.dialog.ConfirmDialog;
import com.evmeria.lock.ui.diy.ThemesListFragment;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.screen.lock.screenlock.R;

public class PromotionMainActivity extends BaseActivity {
	ConfirmDialog noNetDialog;
	ConfirmDialog batteryDialog;

	private void showTitle(String title){
		TextView titleTv = (TextView)findViewById(R.id.title);
		titleTv.setText(title);
	}
	
	private void addChoiceFragment(){
		ThemesListFragment fragment = new ThemesListFragment();
		Bundle extras = new Bundle();
		extras.putInt("arg_load_type", 2);
		fragment.setArguments(extras);
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.pmt_fragment_choice_app_container, fragment, ThemesListFragment.TAG).commit();
		fragment.setUserVisibleHint(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applied after super.onCreate but before setContentView, so the layout inflated next
		// picks up this theme.
		setTheme(android.R.style.Theme_Light_NoTitleBar);
		this.setContentView(R.layout.pmt_activity_main);
		
		showTitle(getString(R.string.app_promotion_title));
		addChoiceFragment();
	}
	
	public void checkNetworkState () {
		IBinder appBinder = getWindow().getDecorView().getWindowToken();
		// Returns early when the decor view has no live window token, that is, while the window is
		// not attached, because a dialog cannot be shown without one.
		if(appBinder == null  || !appBinder.isBinderAlive()){
            return;
		}
		
		int networkType = AppUtils.getNetworkType();
		if(networkType == 8210){
			if(noNetDialog == null){
				noNetDialog = DialogUtil.showConfirmDialog(this, getString("lab_no_net_find"), getString("cancel"), getString("lab_set_net"), new NoNetChoiceListener(this));
				noNetDialog.setOnDismissListener(new NoNetDismissListener(this));
			}
		}else{
			// The battery prompt is only offered when the network type is not 8210 and LockPrefs
			// reports that the battery net setting is not already off.
			if(!LockPrefs.isBatteryNetOff()){
				if(batteryDialog == null){
					batteryDialog = DialogUtil.showConfirmDialog(this, getString("lab_battery_low_and_close_net"), getString("cancel"), getString("lab_close_battery_low_net_config"), new BatteryChoiceListener(this));
					batteryDialog.setOnDismissListener(new BatteryDismissListener(this));
				}
			}
		}
	}
}
