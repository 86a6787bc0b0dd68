/*
 * Turns a theme's download and install status into the label on an item's tv_progress text view,
 * and refreshes a single row when a theme changes. The list view and scroll listener given to the
 * base adapter are also kept here, so setButtonText and setProgressText can locate the row for a
 * theme. When no row is found, they fall back to a full notifyDataSetChanged, which rebinds the
 * visible items through bindItemView.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeria.lock.listener.ScrollLoadListener;
import com.evmeria.lock.model.ThemeInfo;
import com.ralvavex.screen.lock.screenlock.R;

public abstract class AbstractDownloadAdapter extends BaseItemAdapter {
	
	private String			pauseText			= null;
	private String			waitText			= null;
	private String			installText			= null;
	private String			updateText			= null;
	private String			downloadingText		= null;
	private String			errorText			= null;

	private SparseArray		cache				= new SparseArray();
	
	private AbsListView		listView				= null;
	private ScrollLoadListener scrollListener		= null;

	/**
	 * Label strings are resolved once here, so bindItemView only chooses among them.
	 */
	public AbstractDownloadAdapter(Context context) {
		super(context);
		
		downloadingText	= getString("lab_downloading");
		errorText		= getString("lab_download_error");
		installText		= getString("lab_install");
		waitText		= getString("lab_download_wait");
		pauseText		= getString("lab_pause");
		updateText		= getString("lab_update");
	}
	
	@Override
    protected void bindItemView(View convertView, ThemeInfo theme) {
    	if (theme != null) {
	    	TextView btnProgressText = (TextView) convertView.findViewById(R.id.tv_progress);
	        if (btnProgressText != null) {
	    		// An available update replaces the install status with the update's own state; for
	    		// example, a theme at status 16 with updateState 17 shows the downloading label.
	    		int status = theme.status;
	    		
	    		if (theme.hasUpdate) {
	    			status = theme.updateState;
	    		}
	    		
	    		// Statuses 24 and 16 show the theme name, 21 the error label, 23 update or
	    		// install, 17 downloading, 19 and 20 pause, and 22 wait; any other status leaves
	    		// the text a previous binding of this view set.
	    		switch (status) {
	    		case 24:
	    			btnProgressText.setText(theme.name);
	    			break;
	    		case 16:
	    			btnProgressText.setText(theme.name);
	    			break;
	    		case 21:
	    			btnProgressText.setText(errorText);
	    			break;
	    		case 23:
	    			if (theme.hasUpdate) {
		    			btnProgressText.setText(updateText);
		    		} else {
		    			btnProgressText.setText(installText);
		    		}
	    			break;
	    		case 17:
	    			btnProgressText.setText(downloadingText);
	    			break;
	    		case 19:
	    		case 20:
	    			btnProgressText.setText(pauseText);
	    			break;
	    		case 22:
	    			btnProgressText.setText(waitText);
	    			break;
	            default:
	            	break;
	    		}
	        }
    	}
    }
	
	@Override
	public void setListView(AbsListView listView) {
		super.setListView(listView);
		this.listView = listView;
	}

	@Override
	public void setScrollListener(ScrollLoadListener listener) {
		super.setScrollListener(listener);
		this.scrollListener = listener;
	}

	@Override
	public void setButtonText(ThemeInfo theme) {
		View itemView = null;
		// For a ListView the row is looked up among views cached by package name; any other
		// AbsListView is searched with the scroll listener and the list view.
		if (listView instanceof ListView) {
			itemView = findCachedView(theme.packageName);
		} else {
			itemView = findItemView(theme.packageName, scrollListener, listView);
		}
		
		if (itemView != null) {
			TextView btnProgressText = (TextView) itemView.findViewById(R.id.tv_progress);
			// Passing the TextView itself works, because a view's findViewById returns that view
			// when its own id matches.
			bindItemView(btnProgressText, theme);
		} else {
			// If the row is off screen or was never cached, the whole adapter is refreshed
			// instead.
			notifyDataSetChanged();
		}
	}

	@Override
	public void setProgressText(ThemeInfo theme, String text) {
		View itemView = null;
		if (listView instanceof ListView) {
			if (theme != null) {
				itemView = findCachedView(theme.packageName);
			}
		} else {
			itemView = findItemView(theme.packageName, scrollListener, listView);
		}
		
		if (itemView != null) {
			TextView btnProgressText = (TextView) itemView.findViewById(R.id.tv_progress);
			btnProgressText.setText(text);
		} else {
			notifyDataSetChanged();
		}
	}

}
