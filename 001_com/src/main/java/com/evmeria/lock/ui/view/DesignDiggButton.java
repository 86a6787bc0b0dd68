/*
 * A like button made from an inflated layout holding an image and a count label. The selected
 * state is copied onto the image, and the count text gets two trailing spaces before it is shown.
 */
package com.evmeria.lock.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavex.screen.lock.screenlock.R;

public class DesignDiggButton extends LinearLayout {

    private ImageView diggImage;

    private TextView diggNumberText;

    public DesignDiggButton(Context context) {
        super(context);
        initView();
    }

    public DesignDiggButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @SuppressLint("NewApi")
    public DesignDiggButton(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated into this view itself, so findViewById below searches its
        // children. A missing id leaves the field null.
        inflate(getContext(), R.layout.design_digg_button, this);
        diggImage = (ImageView) findViewById(R.id.digg_img);
        diggNumberText = (TextView) findViewById(R.id.digg_number_text);
    }

    public void setDiggNumText(String text) {
        // Two spaces are added after every count.
        diggNumberText.setText(text+"  ");
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The image follows this view's selected state on each change.
        diggImage.setSelected(selected);
    }
}
