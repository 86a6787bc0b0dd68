/*
 * Feeds a grid of apps in which each cell is a vertical LinearLayout built in code, with an icon
 * above a two-line white label. Each cell is reused through an IconViewHolder kept as the view's
 * tag. Every bind attaches a fresh ItemClickListener, which reads the adapter's optional select
 * listener and its context at tap time. So setOnItemSelectListener decides whether a tap reports
 * the app to the caller or launches it.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.lock.model.AppInfo;
import com.evmeria.lock.ui.view.OnItemSelectListener;
import com.evmeria.lock.util.AppUtils;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter {

    /**
     * Entries are cast to AppInfo when bound; a null list gives a count of zero.
     */
    private ArrayList items = null;

    Context context = null;

    private int iconSize = 0;
    private int textSize = 0;

    OnItemSelectListener itemListener;

    public AppGridAdapter(Context context, ArrayList list) {
        this.context = context;
        this.items = list;
        // The icon edge is 48 dp passed through AppUtils.dpToPx. The 12 goes to
        // TextView.setTextSize, which reads it as scaled pixels.
        this.iconSize = AppUtils.dpToPx(48.0F);
        this.textSize = 12;
    }
    
    public void setOnItemSelectListener(OnItemSelectListener listener) {
    	itemListener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppInfo node = (AppInfo) items.get(position);

        IconViewHolder holder;
        // Views are built only when there is nothing to recycle; a recycled cell gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new IconViewHolder();

            LinearLayout view = new LinearLayout(context);
            convertView = view;
            view.setOrientation(LinearLayout.VERTICAL);
            view.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);

            holder.icon = new ImageView(context);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    iconSize, iconSize);
            holder.icon.setLayoutParams(iconParams);

            holder.title = new TextView(context);
            holder.title.setTextColor(0xFFFFFFFF);
            holder.title.setTextSize(textSize);
            holder.title.setLines(2);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.title.setLayoutParams(textParams);

            view.addView(holder.icon);
            view.addView(holder.title);

            convertView.setTag(holder);
        } else {
            holder = (IconViewHolder) convertView.getTag();
        }

        Drawable icon = node.getIcon();

        // A missing icon falls back to the bundled small default, so a recycled cell never keeps
        // the previous app's picture.
        if (icon == null) {
            holder.icon.setImageResource(R.drawable.default_icon_small);
        } else {
            holder.icon.setImageDrawable(icon);
        }

        holder.title.setText(node.name);

        // The listener is replaced on every bind so a recycled cell always acts on the app it now
        // shows.
        convertView.setOnClickListener(new ItemClickListener(this, node));

        return convertView;
    }
	
}
