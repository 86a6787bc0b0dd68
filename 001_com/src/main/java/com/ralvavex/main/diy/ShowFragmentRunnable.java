/*
 * Opens the category page chosen by SelectCategoryRunnable. The fragment at the chosen index
 * receives the category, and its menu button becomes the only selected one. A single transaction
 * then hides every visible fragment and fades the chosen one in.
 */
package com.ralvavex.main.diy;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralvavex.res.Anims;

import java.util.Set;

class ShowFragmentRunnable implements Runnable {
	final SelectCategoryRunnable parent;

	ShowFragmentRunnable(SelectCategoryRunnable parent) {
		this.parent = parent;
	}

	public void run() {
		
		if(parent.category != null) {

			if(!parent.category.equals(parent.activity.fragments.get(parent.index).getCategory())) {
				parent.activity.fragments.get(parent.index).setCategory(parent.category);
			}
			
			// Menu buttons use the fragment index as their view id.
			View targetView = parent.activity.bottomMenu.findViewById(parent.index);

			// An already selected button means its page is already showing, so no transaction is
			// made.
			if(!targetView.isSelected()) {

				for(int i = 0; i < parent.activity.typeButtons.length; i++) {
					parent.activity.typeButtons[i].setSelected(false);
				}

				targetView.setSelected(true);

				FragmentTransaction f = parent.activity.getSupportFragmentManager().beginTransaction();

				f.setCustomAnimations(Anims.activity_fade_in, 0);

				Set<Integer> keys = parent.activity.fragments.keySet();

				for(Integer i : keys) {
					if(!parent.activity.fragments.get(i).isHidden()) {
						f.hide(parent.activity.fragments.get(i));
					}
				}

				f.show(parent.activity.fragments.get(parent.index)).commit();
			}
		}
	}

}
