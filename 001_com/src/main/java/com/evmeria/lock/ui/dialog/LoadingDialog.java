/*
 * Shows a dimmed, translucent loading box whose image spins without end. All the work happens in
 * the constructor. It loads the texts and sets the layout so views can be looked up at once. For
 * type 1 it fills the title and message and hides all four buttons, and then it starts the spin.
 * Other type values leave the layout's texts and buttons as inflated.
 */
package com.evmeria.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.evmeria.lock.ui.widget.MyImageView;
import com.evmeria.lock.util.StringResources;
import com.ralvavex.screen.lock.screenlock.R;

public class LoadingDialog extends Dialog {

    private TextView titleView = null;

    private TextView messageView = null;

    private Button positiveButton = null;

    private Button neutralButton = null;

    private Button negativeButton = null;

    private Button singleButton = null;

    private MyImageView loadingImage = null;

    int status = 0;

    private String loadingText = null;

    private String waitText = null;

    private int type = 0;

    public LoadingDialog(Context context, int type) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.type = type;
        // Texts are loaded from StringResources keys before the views are bound, so applyType can
        // use them.
        loadTexts();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 0.7 sets how dark the screen behind becomes. FLAG_DIM_BEHIND makes that amount apply.
        params.dimAmount = 0.7f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // bindViews calls setContentView, so applyType and startSpin must come after it or their
        // view fields are still null.
        bindViews();
        applyType();
        startSpin();
    }

    private void loadTexts() {
        StringResources strings = StringResources
                .getInstance(getContext());
        this.loadingText = strings.getString("lab_loading");
        this.waitText = strings.getString("lab_wait");
    }

    private void bindViews() {
        setContentView(R.layout.customdialog_progress);
        this.titleView = (TextView) findViewById(R.id.title);
        this.messageView = (TextView) findViewById(R.id.message);
        this.positiveButton = (Button) findViewById(R.id.positiveButton);
        this.neutralButton = (Button) findViewById(R.id.neutralButton);
        this.negativeButton = (Button) findViewById(R.id.negativeButton);
        this.singleButton = (Button) findViewById(R.id.SingleFullButton);
        this.loadingImage = (MyImageView) findViewById(R.id.imgloading);
    }

    private void applyType() {
        // Only type 1 changes anything; with type 0, for example, the layout's default texts and
        // buttons stay visible.
        switch (this.type) {
            case 1:
                this.titleView.setText(this.loadingText);
                this.messageView.setText(this.waitText);
                this.positiveButton.setVisibility(View.GONE);
                this.neutralButton.setVisibility(View.GONE);
                this.negativeButton.setVisibility(View.GONE);
                this.singleButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void startSpin() {
        // The pivot sits at 0.5 of the image's own width and height, so it turns about its centre
        // from 0 to 360 degrees.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
                0.5F);
        // 1000 ms per turn, repeated without end.
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        this.loadingImage.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
