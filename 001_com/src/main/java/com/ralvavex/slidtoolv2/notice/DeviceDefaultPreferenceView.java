/*
 * Builds in code a vertical view laid out like a settings entry: a category header inflated from
 * one layout, with a title and summary row from another below it. The constructor inflates both
 * parts and then sets text sizes, the summary colour and default texts. The category defaults to
 * the accessibility services title string, the title to empty and the summary to the capital_off
 * string. The three setters change these texts afterwards.
 */
package com.ralvavex.slidtoolv2.notice;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavex.R;

import java.util.Locale;

/**
 * @description 自定义的一个标题布局
 */
public class DeviceDefaultPreferenceView extends LinearLayout {

    private TextView categoryTitleView  = null;

    private TextView preferenceTitleView = null;

    private TextView preferenceSummaryView  = null;

    public DeviceDefaultPreferenceView(Context context) {
        this(context, null);
    }

    public DeviceDefaultPreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout();
    }

    private void initLayout() {
        this.setOrientation(LinearLayout.VERTICAL);

        inflateViews();

        applyStyles();
    }

    private void inflateViews() {
        // Both layouts are inflated without being attached and then added by hand, which fixes the
        // order: category first, then the child row.
        View categoryView = LayoutInflater.from(getContext()).inflate(R.layout.access_preference_category, this, false);

        View childView = LayoutInflater.from(getContext()).inflate(R.layout.access_preference_child, this, false);

        // Both layouts use the id title, so each lookup is done inside its own inflated view to
        // tell them apart.
        categoryTitleView = (TextView) categoryView.findViewById(R.id.title);

        preferenceTitleView = (TextView) childView.findViewById(R.id.title);

        preferenceSummaryView = (TextView) childView.findViewById(R.id.summary);

        this.addView(categoryView);

        this.addView(childView);
    }

    private void applyStyles() {
        boolean isSamsung = false;

        // An empty manufacturer string skips the check and gets the default sizes; the lowercase
        // uses the default locale.
        if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
            isSamsung = "samsung".equals(Build.MANUFACTURER.toLowerCase(Locale.getDefault()));
        }

        // The matched manufacturer gets one size step larger: Large and Medium instead of Medium
        // and Small.
        if (isSamsung) {
            preferenceTitleView.setTextAppearance(getContext(), android.R.style.TextAppearance_Large);

            preferenceSummaryView.setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);
        } else {
            preferenceTitleView.setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);

            preferenceSummaryView.setTextAppearance(getContext(), android.R.style.TextAppearance_Small);
        }

        preferenceTitleView.setSingleLine(true);

        // Marquee keeps the title on one line, while the summary may wrap up to ten lines.
        preferenceTitleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        preferenceSummaryView.setMaxLines(10);

        TypedValue value = new TypedValue();

        // Resolves the theme's secondary text colour with references followed, then loads that
        // colour from its resource id.
        this.getContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, value, true);

        preferenceSummaryView.setTextColor(this.getResources().getColor(value.resourceId));

        setPreferenceTitle("");

        setCategoryTitle(this.getContext().getString(R.string.accessibility_services_title));

        setPreferenceSummary(this.getContext().getString(R.string.capital_off));

        postInvalidate();
    }

    public void setCategoryTitle(String title) {
        categoryTitleView.setText(title);
    }

    public void setPreferenceSummary(String summary) {
        preferenceSummaryView.setText(summary);
    }

    public void setPreferenceTitle(String title) {
        preferenceTitleView.setText(title);
    }
}
