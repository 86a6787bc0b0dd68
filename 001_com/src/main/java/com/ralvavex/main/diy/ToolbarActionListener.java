/*
 * Acts on a toolbar option id: 1 finishes the activity, while 2 and 3 first require core sources
 * and show a toast and stop when they're missing. Any other id does nothing.
 */
package com.ralvavex.main.diy;

import com.ralvavex.main.diy.view.QuitOptionListener;
import com.ralvavex.res.Strings;

class ToolbarActionListener implements QuitOptionListener {
	final LockDiyActivity activity;
	
	ToolbarActionListener(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQuitOption(int id) {
        switch(id) {
        case 1:
        	activity.finish();
        	break;
        case 2:
        	
        	if(!activity.presenter.hasCoreSorces()) {
	    		activity.toast.setText(Strings.diy_has_no_unlock);
				activity.toast.show();
        		return;
        	}

        	// A new scene needs a name first, so it goes through the save dialog. An existing
        	// scene captures its thumbnail straight away with false, whereas the name dialog's
        	// path passes true.
        	if(activity.presenter.isNewSence()) {
                activity.showSaveDialog();
        	} else {
        		activity.showProgressDialog(activity.getString(Strings.diy_loading));
        		activity.captureThumbnail(false);
        	}

        	break;
        case 3:
        	
        	if(!activity.presenter.hasCoreSorces()) {
	    		activity.toast.setText(Strings.diy_has_no_unlock);
				activity.toast.show();
        		return;
        	}

        	// Option 3 asks for a name even for an existing scene.
        	activity.showSaveDialog();

        	break;
        default:
        }
	}

}
