/*
 * A designer card built by inflating a layout into itself, with getters for its child views so
 * callers can fill in images and wire the buttons. onMeasure ignores the height it is offered and
 * makes the card a fixed fraction of its width, so the card keeps one aspect ratio at any width.
 */
package com.evmeria.lock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvavex.screen.lock.screenlock.R;

public class DesignerItemLayout extends RelativeLayout {

    private View lookupButton;
    private ImageView authorNameImage;
    private ImageView firstThemeImage;
    private ImageView backgroundImage;
    private ImageView avatarImage;
    private DesignDiggButton diggButton;

    public DesignerItemLayout(Context context) {
        super(context);
        initView();
    }

    public DesignerItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DesignerItemLayout(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The layout is inflated into this view, so the lookups below find its children. Any id
        // not found leaves that field null.
        inflate(getContext(), R.layout.designer_item, this);
        lookupButton = findViewById(R.id.designer_item_btn_lookup);
        authorNameImage = (ImageView) findViewById(R.id.designer_item_author_name);
        backgroundImage = (ImageView) findViewById(R.id.designer_item_bg);
        avatarImage = (ImageView) findViewById(R.id.designer_item_avatar);
        firstThemeImage = (ImageView) findViewById(R.id.designer_item_first_theme);
        diggButton = (DesignDiggButton) findViewById(R.id.designer_item_btn_digg);
    }

    public ImageView getAuthorNameImage() {
        return authorNameImage;
    }

    public View getLookupButton() {
        return lookupButton;
    }

    public ImageView getAvatarImage() {
        return avatarImage;
    }

    public ImageView getFirstThemeImage() {
        return firstThemeImage;
    }

    public ImageView getBackgroundImage() {
        return backgroundImage;
    }

    public DesignDiggButton getDiggButton() {
        return diggButton;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // getDefaultSize(0, spec) gives the spec's size for EXACTLY or AT_MOST, and 0 for
        // UNSPECIFIED, which makes both w and h 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        final int w = getMeasuredWidth();
        // The incoming height is discarded: a 1080 px wide card gets (int)(1080 * 0.33962265f) =
        // 366 px.
        int h = (int) (w * 0.33962265f);
        int widthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        // Children are measured against the exact forced width and height, which become this
        // view's final size.
        super.onMeasure(widthSpec, heightSpec);
    }

}
