package com.ralvavex.slidtoollib;

import com.ralvavex.screen.lock.screenlock.R;

/**
 * The three alpha steps that the alert strip plays one after another.
 */
public class Anims {
	public static final int middle_alpha1 = R.anim.middle_alpha1;
	public static final int middle_alpha2 = R.anim.middle_alpha2;
	public static final int middle_alpha3 = R.anim.middle_alpha3;
}
