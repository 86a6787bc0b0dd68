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

/**
 * Writes a download-state label into each row's tv_progress text view. Subclasses supply the items
 * and the row lookup.
 */
public abstract class AbstractDownloadAdapter extends BaseItemAdapter {
	
	private String			pauseText			= null;
	private String			waitText			= null;
	private String			installText			= null;
	private String			updateText			= null;
	private String			downloadingText		= null;
	private String			errorText			= null;

	private SparseArray		cache				= new SparseArray();
	
	private AbsListView		listView2				= null;
	private ScrollLoadListener scrollListener		= null;

	/**
	 * The labels are resolved once here, so a later status change only has to pick one of these
	 * strings.
	 */
	public AbstractDownloadAdapter(Context context) {
		super(context);
		
		downloadingText	= resolveUrl("lab_downloading");
		errorText		= resolveUrl("lab_download_error");
		installText		= resolveUrl("lab_install");
		waitText		= resolveUrl("lab_download_wait");
		pauseText		= resolveUrl("lab_pause");
		updateText		= resolveUrl("lab_update");
	}
	
	@Override
    protected void bindItemView(View itemView2, ThemeInfo theme) {
    	// A null theme, or a row without tv_progress, leaves the row as it was.
    	if (theme != null) {
	    	TextView btnProgressText = (TextView) itemView2.findViewById(R.id.tv_progress);
	        if (btnProgressText != null) {
	    		int status = theme.status;
	    		
	    		// For an update, updateStatus drives the label in place of status.
	    		if (theme.hasUpdate) {
	    			status = theme.updateState;
	    		}
	    		
	    		// Statuses 24 and 16 show the theme name, and 19 and 20 share the pause label. Any
	    		// unlisted status keeps whatever text a recycled row already had.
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
		listView2 = listView;
	}

	@Override
	public void setScrollListener(ScrollLoadListener position) {
		super.setScrollListener(position);
		this.scrollListener = position;
	}

	@Override
	public void setButtonText(ThemeInfo theme) {
		View itemView2 = null;
		if (listView2 instanceof ListView) {
			itemView2 = findCachedView(theme.packageName);
		} else {
			itemView2 = findItemView(theme.packageName, scrollListener, listView2);
		}
		
		if (itemView2 != null) {
			TextView btnProgressText = (TextView) itemView2.findViewById(R.id.tv_progress);
			bindItemView(btnProgressText, theme);
		} else {
			notifyDataSetChanged();
		}
	}

	@Override
	public void setProgressText(ThemeInfo theme, String text) {
		View itemView2 = null;
		if (listView2 instanceof ListView) {
			if (theme != null) {
				itemView2 = findCachedView(theme.packageName);
			}
		} else {
			itemView2 = findItemView(theme.packageName, scrollListener, listView2);
		}
		
		if (itemView2 != null) {
			TextView btnProgressText = (TextView) itemView2.findViewById(R.id.tv_progress);
			btnProgressText.setText(text);
		} else {
			notifyDataSetChanged();
		}
	}

}
