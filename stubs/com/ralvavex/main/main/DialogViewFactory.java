// Stand-in for the unlock dialog of the vendor ROM's keyguard (ROM builds, where
// android.view.IKeyguardJoyManager exists, RomConfig.hasKeyguardJoy): this host has no such
// keyguard, so there is no dialog view and the lock falls back to its own unlock views.
package com.ralvavex.main.main;

import android.content.Context;
import android.view.View;

class DialogViewFactory {
	static View createDialogView(DismissCallback callback, Context context) {
		return null;
	}
}
