/*
 * A single tap on the preview closes any open category page and toggles the edit panels. Each
 * visible fragment is hidden in its own fading transaction and its menu button is deselected. The
 * panels are then shown or hidden according to the activity state.
 */
package com.ralvavex.main.diy;

import android.support.v4.app.FragmentTransaction;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralvavex.res.Anims;

import java.util.Set;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
	final LockDiyActivity activity;
	
	TapGestureListener(LockDiyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
        activity.screenPreview.getPreviewView().getWidth();
        activity.screenPreview.getPreviewView().getHeight();

        Set<Integer> keys = activity.fragments.keySet();

        for(Integer i : keys) {
            if(!activity.fragments.get(i).isHidden()) {
            	// The fragment key is also the view id of its menu button.
            	activity.bottomMenu.findViewById(i).setSelected(false);

                FragmentTransaction f = activity.getSupportFragmentManager().beginTransaction();
                
                f.setCustomAnimations(Anims.activity_fade_in, 0);

                f.hide(activity.fragments.get(i)).commit();
            }
        }

        // state 2: panels hidden, state 1: panels shown
        if(activity.state == 2) {
        	activity.showControls();
        } else if(activity.state == 1) {
        	activity.hideControls();
        }

        // Returning true marks the tap as consumed.
        return true;
	}

}
