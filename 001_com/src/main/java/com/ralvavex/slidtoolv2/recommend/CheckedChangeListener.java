package com.ralvavex.slidtoolv2.recommend;

/** Told when a Switch is tapped, with its new state. */
public interface CheckedChangeListener {

	void onCheckedChanged(Switch view, boolean checked);
}
