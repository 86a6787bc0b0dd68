/*
 * Handles the choice made in a channel dialog. It stores the chosen channel's id and name in
 * AppSettings, shows the name in the activity's lock menu label and dismisses the dialog.
 * Selecting an item without confirming it does nothing.
 */
package com.evmeria.lock;

import android.content.DialogInterface;

import com.evmeria.lock.listener.ChoiceListener;
import com.evmeria.lock.model.ChannelItem;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;

class DeleteConfirmListener implements ChoiceListener {
	final  MainActivity activity;

	DeleteConfirmListener(MainActivity mainActivity)
	{
		this.activity = mainActivity;
	}

	public void onItemConfirmed(DialogInterface dialogInterface, ChannelItem item)
	{
		AppSettings.setChannelId(item.getId());
		AppSettings.setChannelName(item.getName());
		this.activity.lockMenuItem.setText(AppUtils.formatString(this.activity.currentSelectLabel,item.getName()));
		dialogInterface.dismiss();
	}

	@Override
	public void onChosen(DialogInterface dialogInterface, Object obj)
	{
		// The chosen object must be a ChannelItem, or the cast throws ClassCastException.
		this.onItemConfirmed(dialogInterface, (ChannelItem)obj);
	}

	@Override
	public void onItemSelected(Object obj)
	{
	}
}
