/*
 * Shows an AvatarGraphPwdView over the whole window in a translucent dialog and passes its unlock
 * results to a LockListener the caller supplies. The constructor builds and wires the view.
 * AvatarUnlockListener reads the callback field only when an event arrives, so setCallback works
 * whether it is called before or after show.
 */
package com.evmeria.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.evmeria.lock.listener.LockListener;
import com.evmeria.lock.ui.view.AvatarGraphPwdView;

public class AvatarPwdDialog extends Dialog {

    private Context context = null;

    private AvatarGraphPwdView avatarView = null;

    LockListener callback = null;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * setupView registers it on the view.
     */
    private LockListener unlockListener = new AvatarUnlockListener(AvatarPwdDialog.this);

    public AvatarPwdDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        setupView();
    }

    private void setupView() {
        this.avatarView = new AvatarGraphPwdView(this.context);
        this.avatarView.setCancelableWhenClickOutside(false);
        this.avatarView.setMode(4);
        this.avatarView.setOnUnlockCallback(this.unlockListener);

        setContentView(this.avatarView);
    }

    public void setCallback(LockListener callback) {
        this.callback = callback;
    }

    public void setNeedToastWhenUnlockSuccess(boolean enable) {
    }

    @Override
    public void show() {
        super.show();
    }

}
