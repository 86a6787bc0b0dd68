/*
 * Shows a horizontal strip of four equal-width buttons: a call slot, a messaging slot, a main
 * button and a last button. For each of the first two slots, the constructor asks the package
 * manager whether any activity handles the intent. If one does, the regular button is used. If
 * none does, a fallback button whose icon comes from the style is used. Click listeners receive
 * this view and can route their actions through runWithChecker. setUiStyle must run after every
 * button exists.
 */
package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvavex.slidtoollib.SlidResources;

import java.util.List;

public class SystemCallerView extends LinearLayout {

    private ImageView mainButton;
    private ImageView lastButton;
    private ImageView fallbackCallButton;
    private ImageView fallbackMailButton;

    private boolean selected;
    private int screenWidth;
    private int screenHeight;
    private SystemChecker systemChecker;

    private UiStyle uiStyle;

    public SystemCallerView(Context context, int screenWidth, int screenHeight, UiStyle uiStyle) {
        super(context);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        setOrientation(LinearLayout.HORIZONTAL);
        // A weight sum of 4 matches the four weight-1 slots, so each slot takes a quarter of the
        // width.
        setWeightSum(4);
        setBackgroundColor(Color.TRANSPARENT);

        // Checks whether any activity handles the call button intent. An empty or null result
        // selects the fallback call button.
        Intent i = new Intent(Intent.ACTION_CALL_BUTTON);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(i, 0);
        if (list == null || list.size() == 0) {
            addFallbackCallButton();
        } else {
            addCallButton();
        }
        // Probes for an activity that opens the SMS/MMS directory type. If there is none, the mail
        // fallback takes this slot.
        i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setType("vnd.android-dir/mms-sms");
        list = context.getPackageManager().queryIntentActivities(i, 0);
        if (list == null || list.size() == 0) {
            addFallbackMailButton();
        } else {
            addSmsButton();
        }
        addMainButton();
        addLastButton();
        // Called last because it reads mainButton and lastButton, which only exist after the two
        // add calls above.
        setUiStyle(uiStyle);
    }

    /**
     * The button uses a fixed icon resource, so setUiStyle does not change it. Padding is height /
     * 50, for example 38 px at height 1920.
     */
    private void addCallButton() {
        RelativeLayout container = new RelativeLayout(getContext());
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT,
                1);
        container.setLayoutParams(params);
        ImageView imageView = new ImageView(getContext());
        imageView.setId(99);
        imageView.setImageResource(SlidResources.sys_phone_pressed);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(screenHeight / 50, screenHeight / 50,
                screenHeight / 50, screenHeight / 50);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageParams);
        imageView.setOnClickListener(new CallClickListener(this));
        container.addView(imageView);
        addView(container);
    }

    /**
     * With no checker set, the action runs at once on the calling thread. Otherwise the checker
     * decides, given the type, whether and when to run it.
     */
    final void runWithChecker(Runnable r, int type) {
        if (systemChecker != null) {
            systemChecker.checkAndRun(r, type);
        } else {
            r.run();
        }
    }

    private void addSmsButton() {
        RelativeLayout container = new RelativeLayout(getContext());
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT,
                1);
        container.setLayoutParams(params);
        ImageView imageView = new ImageView(getContext());
        imageView.setId(99);
        imageView.setImageResource(SlidResources.sys_sms_pressed);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(screenHeight / 50, screenHeight / 50,
                screenHeight / 50, screenHeight / 50);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageParams);
        imageView.setOnClickListener(new SmsClickListener(this));
        container.addView(imageView);
        addView(container);
    }

    /**
     * The icon is not set here. It comes from uiStyle.mainIcon in setUiStyle.
     */
    private void addMainButton() {
        mainButton = new ImageView(getContext());
        mainButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mainButton.setPadding(screenHeight / 50,
                screenHeight / 50, screenHeight / 50,
                screenHeight / 50);
        mainButton.setLayoutParams(new LayoutParams(0,
                LayoutParams.MATCH_PARENT, 1));
        mainButton.setOnClickListener(new MainClickListener(this));
        addView(mainButton);
    }

    private void addLastButton() {
        lastButton = new ImageView(getContext());
        lastButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        lastButton.setPadding(screenHeight / 50,
                screenHeight / 50, screenHeight / 50,
                screenHeight / 50);
        lastButton.setLayoutParams(new LayoutParams(0,
                LayoutParams.MATCH_PARENT, 1));
        lastButton.setOnClickListener(new LastClickListener(this));
        addView(lastButton);

    }

    /**
     * Stored in a field so that setUiStyle can apply the fallback icon, and only when this button
     * was created.
     */
    private void addFallbackCallButton() {
        fallbackCallButton = new ImageView(getContext());
        fallbackCallButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        fallbackCallButton.setPadding(screenHeight / 50,
                screenHeight / 50, screenHeight / 50,
                screenHeight / 50);
        fallbackCallButton.setLayoutParams(new LayoutParams(0,
                LayoutParams.MATCH_PARENT, 1));
        fallbackCallButton.setOnClickListener(new FallbackCallClickListener(this));
        addView(fallbackCallButton);
    }

    private void addFallbackMailButton() {
        fallbackMailButton = new ImageView(getContext());
        fallbackMailButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        fallbackMailButton.setPadding(screenHeight / 50,
                screenHeight / 50, screenHeight / 50,
                screenHeight / 50);
        fallbackMailButton.setLayoutParams(new LayoutParams(0,
                LayoutParams.MATCH_PARENT, 1));
        fallbackMailButton.setOnClickListener(new FallbackMailClickListener(this));
        addView(fallbackMailButton);
    }

    public void setSystemChecker(SystemChecker checker) {
        this.systemChecker = checker;
    }

    /**
     * Only mainButton, lastButton and whichever fallback buttons exist take style icons. The
     * regular call and SMS icons stay fixed. The last button shows lastSelectedIcon when selected
     * is true and lastIcon otherwise. selected starts false.
     */
    public void setUiStyle(UiStyle uiStyle) {
        this.uiStyle = uiStyle;
        mainButton.setImageResource(uiStyle.mainIcon);
        if (fallbackCallButton != null) {
            fallbackCallButton.setImageResource(uiStyle.callFallbackIcon);
        }
        if (fallbackMailButton != null) {
            fallbackMailButton.setImageResource(uiStyle.mailFallbackIcon);
        }
        lastButton.setImageResource(selected ? uiStyle.lastSelectedIcon : uiStyle.lastIcon);
    }
}
