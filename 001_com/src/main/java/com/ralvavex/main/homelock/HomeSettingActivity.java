/*
 * Chooses which app receives home presses and shares that choice with HomeLockActivity. When this
 * app is the default home, onResume lists the other home activities and saves the chosen package.
 * When it is not, a dialog asks the user to make it the default or to clear the current one.
 * Static helpers query PackageManager for MAIN/HOME/DEFAULT activities and store the package in
 * the private preferences file "HomeSettingActivity". Only one dialog is tracked at a time, and
 * onPause dismisses it.
 */
package com.ralvavex.main.homelock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.evmeria.lock.util.StringResources;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.List;

public class HomeSettingActivity extends Activity{
	/**
	 * Holds the dialog currently shown; each show path overwrites it, and onPause dismisses and
	 * clears it.
	 */
	private Dialog dialog;

	private void showSetDefaultDialog(){
		AlertDialog.Builder builder=new AlertDialog.Builder(this,
				2131361865);
		builder.setTitle(android.R.string.dialog_alert_title);

		View v = getLayoutInflater().inflate(R.layout.layout_home_set_default,null);

		TextView text = (TextView)v.findViewById(R.id.home_set_default_message);
		String desc = StringResources.getInstance(this).getString("home_set_default_message");
		// The stored message is a format string with one placeholder, which receives the app name.
		desc = String.format(desc, getString(R.string.app_name));
		text.setText(desc);

		builder.setView(v);
		builder.setNegativeButton(android.R.string.cancel,new CancelSetDefaultListener(this));
		builder.setPositiveButton(android.R.string.ok,new ConfirmSetDefaultListener(this));

		builder.setCancelable(false);
    	dialog = builder.create();
    	dialog.setCanceledOnTouchOutside(false);
    	dialog.show();
	}

	private void showCleanDefaultDialog(String packageName){
		AlertDialog.Builder builder=new AlertDialog.Builder(this,
				2131361865);
		builder.setTitle(android.R.string.dialog_alert_title);

		View v = getLayoutInflater().inflate(R.layout.layout_home_clean_default,null);

		TextView text = (TextView)v.findViewById(R.id.home_clean_default_message);
		String desc = StringResources.getInstance(this).getString("home_clean_default_message");
		text.setText(desc);

		builder.setView(v);
		builder.setNegativeButton(android.R.string.cancel,new CancelCleanDefaultListener(this));
		// The confirm listener is given the current default home's package.
		builder.setPositiveButton(android.R.string.ok,new ConfirmCleanDefaultListener(this,packageName));

		builder.setCancelable(false);
    	dialog = builder.create();
    	dialog.setCanceledOnTouchOutside(false);
    	dialog.show();
	}

	/**
	 * resolveActivity gives the activity that would handle a home press. A null result throws
	 * inside the try and yields false, as does any other failure.
	 */
	public static boolean isSelfDefaultHome(Context context){
		boolean isHome = false;
		try{
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.addCategory(Intent.CATEGORY_DEFAULT);

			PackageManager pm = context.getPackageManager();
			ResolveInfo resolve = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if(resolve.activityInfo != null){
				if(resolve.activityInfo.packageName.equals(context.getPackageName())){
					isHome = true;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		return isHome;
	}

	/**
	 * Unlike isSelfDefaultHome, this checks every installed home activity, not only the default
	 * one, and its exceptions are not caught.
	 */
	public static boolean isPackageHome(Context context,String packageName){
		boolean isHome = false;

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.addCategory(Intent.CATEGORY_DEFAULT);

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		for(ResolveInfo info : infos){
			if(info.activityInfo.packageName.equals(packageName)){
				isHome = true;
				break;
			}
		}

		return isHome;
	}

	/**
	 * Returns null when nothing resolves or when the lookup throws.
	 */
	public static String getDefaultHomePackage(Context context){
		String packageName = null;
		try{
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.addCategory(Intent.CATEGORY_DEFAULT);

			PackageManager pm = context.getPackageManager();
			ResolveInfo resolve = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if(resolve != null){
				packageName = resolve.activityInfo.packageName;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return packageName;
	}

	public static void saveHomePackage(Context context,String packageName){
		// loadHomePackage reads the same file and key. commit writes synchronously before
		// returning.
		SharedPreferences preferences = context.getSharedPreferences("HomeSettingActivity", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("home_package_name", packageName);
		editor.commit();
	}

	public static String loadHomePackage(Context context){
		String packageName = null;
		try{
			SharedPreferences preferences = context.getSharedPreferences("HomeSettingActivity", Context.MODE_PRIVATE);
			packageName = preferences.getString("home_package_name", null);
		}catch(Exception e){
			e.printStackTrace();
		}
		return packageName;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(dialog != null){
			// Clearing the field keeps onResume from dismissing a dialog that is already gone.
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(dialog != null){
			// Closes any dialog left over from an earlier resume before the choice is made again.
			dialog.dismiss();
		}

		if(isSelfDefaultHome(this)){

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.addCategory(Intent.CATEGORY_DEFAULT);

			PackageManager pm = getPackageManager();
			List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if(infos != null && infos.size() >= 1){
				for(int ix=0;ix < infos.size(); ix++){
					ResolveInfo info = infos.get(ix);
					if(info.activityInfo.packageName.equals(getPackageName())){
						// Removes this app so that only the other homes remain. The loop breaks at
						// the first match, so the index shift after removal never matters.
						infos.remove(ix) ;
						break;
					}
				}

				// A single other home is saved and used without asking; with none there is nothing
				// to forward to; otherwise the user picks from the list.
				if(infos.size() == 1){
					ResolveInfo info = infos.get(0);
					String packageName = info.activityInfo.packageName;
					HomeLockActivity.setHomePackage(packageName);
					saveHomePackage(this, packageName);
					finish();
				}else if(infos.isEmpty()){
					finish();
				}else{
					PackageListAdapter listAdapter = new PackageListAdapter(this, infos);
					AlertDialog.Builder builder = new AlertDialog.Builder(this,
							2131361865);
					builder.setTitle(StringResources.getInstance(this).getString("home_set_package_title"));
					// The listener gets the same filtered list the adapter shows, so a selected
					// position maps to the right package.
					builder.setAdapter(listAdapter,new PackageSelectListener(this,infos));

					builder.setCancelable(false);
					dialog = builder.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
			}else{
				// If no home activity resolves at all, there is nothing to forward to.
				finish();
			}
		}else{
			String packageName = getDefaultHomePackage(this);
			if(packageName == null){
				showSetDefaultDialog();
			}else{
				// If the resolved package is not among the home activities, the case is treated as
				// if there were no default, and the set-default dialog is shown. If it is a home
				// app, the user is asked to clear that default first.
				if(isPackageHome(this, packageName)){
					showCleanDefaultDialog(packageName);
				}else{
					showSetDefaultDialog();
				}
			}
		}
	}
}
