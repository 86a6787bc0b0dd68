/*
 * Shows a theme's download and install state on a grid item as a status icon, a percentage text,
 * or neither, choosing by a status code that an available update replaces with its own state.
 * Percentages come from the ResumableDownloadManager progress for the theme's download URL.
 * Subclasses can override isStatusIconVisible to hide the icon for the update, error, install and
 * pause states; the installed and applied icons ignore it.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.lock.model.ThemeInfo;
import com.ralvavex.common.download.ResumableDownloadManager;
import com.ralvavex.common.download.DownloadProgress;
import com.ralvavex.screen.lock.screenlock.R;

import java.text.DecimalFormat;

public abstract class StatusIconAdapter extends BaseItemAdapter {
	
	private DecimalFormat		percentFormat = null;

	public StatusIconAdapter(Context context) {
		super(context);
		
		// The '.#%' pattern multiplies by 100, keeps at most one decimal and forces no integer
		// digit: 0.4567 prints as 45.7%, 0.5 as 50% and 0.004 as .4%.
		percentFormat	= new DecimalFormat(".#%");
	}
	
	protected boolean isStatusIconVisible() {
		return true;
	}

	@Override
    protected void bindItemView(View convertView, ThemeInfo theme) {
		if (theme != null) {
	    	TextView btnProgressText = (TextView) convertView.findViewById(R.id.tv_progress);
	    	ImageView staIcon = (ImageView) convertView.findViewById(R.id.img_download_status);
	    	// Each lookup may return null, so every use below is guarded.
	    	ImageView intalledIcon = (ImageView) convertView.findViewById(R.id.img_intalled_status);
	    	
	        int status = theme.status;
    		
    		// Every theme bound here has its installed icon hidden, whatever its status.
    		if (intalledIcon != null) {
    			intalledIcon.setVisibility(View.GONE);
    		}
    		
    		if (theme.hasUpdate) {
    			status = theme.updateState;
    		}
    		
    		// Statuses without a case leave both views as a previous binding of this view set
    		// them.
    		switch (status) {
    		// With an update, status 16 can only come from updateState and shows the update icon;
    		// without an update, both views are hidden.
    		case 16:
    			if (theme.hasUpdate) {
    				if (btnProgressText != null) {
    					btnProgressText.setVisibility(View.GONE);
    				}

    				if (staIcon != null) {
        	    		if (isStatusIconVisible()) {
        	    			staIcon.setVisibility(View.VISIBLE);
        	    			staIcon.setImageResource(R.drawable.img_update_blue);
        	    		} else {
        		    		staIcon.setVisibility(View.GONE);
        	    		}
    				}
    			} else {
    				if (btnProgressText != null) {
    					btnProgressText.setVisibility(View.GONE);
    				}
    				if (staIcon != null) {
    					staIcon.setVisibility(View.GONE);
    				}
    			}
    			break;
    		case 21:
    			if (btnProgressText != null) {
    				btnProgressText.setVisibility(View.GONE);
    			}

    			if (staIcon != null) {
    	    		if (isStatusIconVisible()) {
    	    			staIcon.setVisibility(View.VISIBLE);
    	    			staIcon.setImageResource(R.drawable.img_download_blue);
    	    		} else {
    		    		staIcon.setVisibility(View.GONE);
    	    		}
    			}
    			break;
    		case 23:
    			if (btnProgressText != null) {
    				btnProgressText.setVisibility(View.GONE);
    			}
    			
    			if (theme.hasUpdate) {
            		if (staIcon != null) {
    	    			if (isStatusIconVisible()) {
    	    				staIcon.setVisibility(View.VISIBLE);
	        				staIcon.setImageResource(R.drawable.img_update_blue);
    	    			} else {
    		    			staIcon.setVisibility(View.GONE);
    	    			}
            		}
	    		} else {
            		if (staIcon != null) {
    	    			if (isStatusIconVisible()) {
    	    				staIcon.setVisibility(View.VISIBLE);
	        				staIcon.setImageResource(R.drawable.img_install_blue);
    	    			} else {
    		    			staIcon.setVisibility(View.GONE);
    	    			}
            		}
	    		}
    			break;
    		case 17:
    			if (btnProgressText != null) {
    				btnProgressText.setVisibility(View.VISIBLE);
    				DownloadProgress	downloadProgress = ResumableDownloadManager.getInstance(context).getProgress(theme.downloadUrl, true);

    				// A positive total avoids a division by zero; if no progress is known, the
    				// text keeps its previous value, unlike status 22, which falls back to 0%.
    				if (downloadProgress != null && downloadProgress.total > 0) {
    					// For example, 300 downloaded out of 1200 gives 0.25, shown as 25%.
    					float progress = 1.0f * downloadProgress.downloaded / downloadProgress.total;
    					btnProgressText.setText(percentFormat.format(progress));
    				}
    			}
    			
				if (staIcon != null) {
					staIcon.setVisibility(View.GONE);
				}
    			break;
    		case 19:
    		case 20:
    			if (btnProgressText != null) {
    				btnProgressText.setVisibility(View.GONE);
    			}

    			if (staIcon != null) {
    	    		if (isStatusIconVisible()) {
    	    			staIcon.setVisibility(View.VISIBLE);
    	    			staIcon.setImageResource(R.drawable.img_download_pause);
    	    		} else {
    		    		staIcon.setVisibility(View.GONE);
    	    		}
    			}
    			break;
    		case 22:
    			if (btnProgressText != null) {
    				btnProgressText.setVisibility(View.VISIBLE);
    				DownloadProgress	downloadProgress = ResumableDownloadManager.getInstance(context).getProgress(theme.downloadUrl, true);
    				
    				// Records whether a real percentage was written, so a missing progress or a
    				// zero total shows 0%.
    				boolean found = false;
    				if (downloadProgress != null && downloadProgress.total > 0) {
    					float progress = 1.0f * downloadProgress.downloaded / downloadProgress.total;
    					btnProgressText.setText(percentFormat.format(progress));
    					found = true;
    				}
    				
    				if (!found) {
    					btnProgressText.setText("0%");
    				}
    			}
    			
				if (staIcon != null) {
					staIcon.setVisibility(View.GONE);
				}
    			break;
    		// The installed icon is shown even when isStatusIconVisible returns false, and status
    		// 25 does the same with the applied icon.
    		case 24:
    			if (btnProgressText != null) {
    				btnProgressText.setVisibility(View.GONE);
    			}

				if (staIcon != null) {
		    		staIcon.setVisibility(View.VISIBLE);
    				staIcon.setImageResource(R.drawable.img_installed);
		    	}
    			break;
    		case 25:
    			if (btnProgressText != null) {
    				btnProgressText.setVisibility(View.GONE);
    			}
		    	
				if (staIcon != null) {
		    		staIcon.setVisibility(View.VISIBLE);
    				staIcon.setImageResource(R.drawable.img_applied);
		    	}
    			break;
            default:
            	break;
    		}
    	}
    }

}
