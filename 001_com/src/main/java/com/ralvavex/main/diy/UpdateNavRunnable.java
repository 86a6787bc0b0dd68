/*
 * Updates the left and right flip buttons for the current source's position in a list. The left
 * button is hidden at the first position, and the right button is marked selected at the last.
 */
package com.ralvavex.main.diy;

import android.view.View;

import com.ralvavex.main.diy.bean.DIYSorceNew;

import java.util.List;

class UpdateNavRunnable implements Runnable {
	final LockDiyActivity activity;
	final List<DIYSorceNew> sources;
	final DIYSorceNew current;

	UpdateNavRunnable(LockDiyActivity activity, List<DIYSorceNew> sources, DIYSorceNew current) {
		this.activity = activity;
		this.sources = sources;
		this.current = current;
	}
	
	public void run() {
        List<DIYSorceNew> items = sources;
        DIYSorceNew current = this.current;

        // With zero or one source there is nowhere to flip: the left button is disabled and
        // hidden, and the right button is marked as the end.
        if(items.size() == 0) {
            activity.flipLeft.setEnabled(false);
            activity.flipLeft.setVisibility(View.GONE);
            activity.flipRight.setSelected(true);
            return;
        } else if(items.size() == 1) {
            activity.flipLeft.setEnabled(false);
            activity.flipLeft.setVisibility(View.GONE);
            activity.flipRight.setSelected(true);
            return;
        }

        // A null current counts as position 0, and a current missing from the list gives indexOf
        // -1; both cases hide the left button below.
        int current_pos = 0;

        if(current != null)
        	current_pos = items.indexOf(current);

        int total_count = items.size();

        if(current_pos < 1) {
            activity.flipLeft.setEnabled(false);
            activity.flipLeft.clearAnimation();
            activity.flipLeft.setVisibility(View.GONE);
        } else {
    		// The left button only becomes visible while the panels are shown; in any other state
    		// it is enabled but its visibility is left unchanged.
    		activity.flipLeft.setEnabled(true);
            // state 1: the edit panels are shown
            if(activity.state == 1) {
                activity.flipLeft.clearAnimation();
                activity.flipLeft.setVisibility(View.VISIBLE);
            }
        }

        // With 3 sources, for example, position 2 marks the right button selected and position 1
        // clears it.
        if(current_pos >= total_count - 1) {
            activity.flipRight.setSelected(true);
        } else {
            activity.flipRight.setSelected(false);
        }
    }
}
