package com.ralvavex.slidtoollib.view;

/**
 * The host's answer to a tap on a pushed app (SlidToolLayout.setPushItemClickListener).
 */
public interface PushItemClickListener {

	/** position: in the adapter given with setPushAppAdapter. */
	void onPushItemClick(int position);
}
