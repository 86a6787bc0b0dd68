/*
 * Hosts a CusFigurePwdView in a translucent dialog and passes its events on through two listeners.
 * FigureWidgetListener is registered at construction and forwards password events to the
 * PasswordListener given to the constructor. FigureUnlockListener is attached to the view only
 * once setUnlockCallback is called. setMode stores the mode so FigureUnlockListener can decide
 * whether a successful unlock closes the dialog.
 */
package com.evmeria.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.evmeria.lock.listener.LockListener;
import com.evmeria.lock.ui.widget.CusFigurePwdView;
import com.evmeria.lock.ui.widget.PasswordListener;

public class FigurePwdDialog extends Dialog {

    private Context context = null;

    private CusFigurePwdView pwdView = null;

    LockListener unlockCallback;

    PasswordListener widgetCallback;

    private LockListener unlockListener = new FigureUnlockListener(FigurePwdDialog.this);

    private PasswordListener widgetListener = new FigureWidgetListener(FigurePwdDialog.this);

    int mode;

    public FigurePwdDialog(Context context, PasswordListener callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.pwdView = new CusFigurePwdView(context);
        this.widgetCallback = callback;

        this.pwdView.setCallback(this.widgetListener);
        setContentView(this.pwdView);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // FigureUnlockListener reads the dialog's own copy of the mode, and the view is given the
        // same value.
        this.pwdView.setMode(mode);
    }

    public void setUnlockCallback(LockListener callback) {
        this.unlockCallback = callback;
        this.pwdView.setOnUnlockCallback(this.unlockListener);
    }

    public void setToastOnSuccess(boolean enable) {
        this.pwdView.setNeedToastWhenUnlockSuccess(enable);
    }

    @Override
    public void show() {
        super.show();
    }

}
