/*
 * A designer header that inflates its layout into itself and exposes the background, avatar and
 * feedback button through getters. onMeasure forces a 16:9 box, with the height taken from the
 * width and the height offered by the parent ignored.
 */
package com.evmeria.lock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavex.screen.lock.screenlock.R;

public class DesignerLayout extends RelativeLayout {

    private ImageView backgroundImage;
    private ImageView avatarImage;
    private TextView feedbackButton;

    public DesignerLayout(Context context) {
        super(context);
        initView();
    }

    public DesignerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DesignerLayout(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflated into this view; an id not found in the layout leaves its field null.
        inflate(getContext(), R.layout.designer, this);
        backgroundImage = (ImageView) findViewById(R.id.designer_bg);
        avatarImage = (ImageView) findViewById(R.id.designer_avatar);
        feedbackButton = (TextView) findViewById(R.id.designer_btn_feedback);
    }

    public ImageView getBackgroundImage() {
        return backgroundImage;
    }

    public ImageView getAvatarImage() {
        return avatarImage;
    }

    public TextView getFeedbackButton() {
        return feedbackButton;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        final int w = getMeasuredWidth();
        // A 1080 px width gives (int)(1080 * 9 / 16) = 607 px, since 607.5 is truncated.
        int h = (int) (w * 9f / 16f);
        int widthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        // Children are measured against these exact sizes, which become the final size.
        super.onMeasure(widthSpec, heightSpec);
    }

}
