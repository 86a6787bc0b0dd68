/*
 * Base for the picker fragments that listen to a shared DiyTypeHandler presenter. It holds the
 * current category and presenter, registers itself as a presenter listener in setPresenter, and
 * unregisters in onDestroy. setPresenter, onAttach and onActivityCreated each give the presenter
 * the application context once both exist. Subclasses post their view work to one main-looper
 * Handler.
 */
package com.ralvavex.main.diy.picker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.ralvavex.main.diy.LockDiyActivity;
import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.editor.DiyTypeHandler;
import com.ralvavex.main.diy.editor.DiyTypeListener;

import java.util.List;

public abstract class AbstractDiyFragment extends Fragment implements DiyTypeListener {
	/**
	 * Static, so every instance of every subclass shares one Handler bound to the main looper;
	 * runnables posted from presenter callbacks run on the UI thread.
	 */
	protected static final Handler mainHandler = new Handler(Looper
			.getMainLooper());

	protected DIYCategory category;
	protected DiyTypeHandler presenter;

	public LockDiyActivity getDiyActivity() {
		return (LockDiyActivity) getActivity();
	}

	protected Handler getMainHandler() {
		return mainHandler;
	}

	public DIYCategory getCategory() {
		return category;
	}

	public String getFragmentName() {
		return getClass().getSimpleName();
	}

	/**
	 * Stops at the first category whose pack is not installed and whose online source data is
	 * non-empty. An empty category list gives false. Both subclasses in this package override this
	 * to scan their adapter instead.
	 */
	protected boolean hasOnlineSource() {
		boolean hasOnline = false;
		List<DIYCategory> categories = presenter.getCategories();
		for (DIYCategory diyCategory : categories) {
			if (!presenter.isPackInstalled(diyCategory)) {
				if (!diyCategory.getOnline_sorce_data().isEmpty()) {
					hasOnline = true;
					break;
				}
			}
		}
		return hasOnline;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The presenter is given the application context whenever both the presenter and getActivity()
		// exist. The same check repeats in several callbacks because either one may become
		// available first.
		if (presenter != null && getActivity() != null) {
			presenter.setContext(getActivity().getApplicationContext());
		}
	}

	public void setCategory(DIYCategory category) {
		this.category = category;
	}

	public void setPresenter(DiyTypeHandler presenter) {
		this.presenter = presenter;
		// Registration happens here, not in a lifecycle callback, and only onDestroy undoes it.
		presenter.addListener(this);
		if (getActivity() != null) {
			presenter.setContext(getActivity().getApplicationContext());
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (presenter != null && getActivity() != null) {
			presenter.setContext(getActivity().getApplicationContext());
		}
	}

	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
			// If no presenter was ever set, the exception this raises is caught and printed.
			presenter.removeListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
