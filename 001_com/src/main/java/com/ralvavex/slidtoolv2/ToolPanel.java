package com.ralvavex.slidtoolv2;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhaarman.listviewanimations.widget.DynamicListView;
import com.ralvavex.slidtoolv2.common.IconLoader;
import com.ralvavex.slidtoolv2.reflect.AiconBean;

import java.util.Collections;
import java.util.List;

/**
 * The cells of the tool grid (the server's tools) and of the folder column's rows (the apps in no
 * folder): icon and name of an installed app (ResolveInfo) or of a server item (AiconBean), the
 * item as the cell's tag. In edit mode two cells are swapped by dragging one onto the other.
 */
public class ToolPanel extends BaseAdapter implements DynamicListView.Swappable {

	final SlidToolViewV2 toolView;
	final List items;

	public ToolPanel(SlidToolViewV2 toolView, List items) {
		this.toolView = toolView;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return System.identityHashCode(items.get(position));
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public void swapItems(int first, int second) {
		Collections.swap(items, first, second);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = items.get(position);
		LinearLayout cell = cell(convertView, parent, Color.BLACK);
		ImageView icon = (ImageView) cell.getChildAt(0);
		TextView name = (TextView) cell.getChildAt(1);
		if (item instanceof ResolveInfo) {
			PackageManager pm = parent.getContext().getPackageManager();
			icon.setImageDrawable(((ResolveInfo) item).loadIcon(pm));
			name.setText(((ResolveInfo) item).loadLabel(pm));
		} else if (item instanceof AiconBean) {
			IconLoader.instance.displayImage(((AiconBean) item).getIcon(), icon, IconLoader.defaultIcon);
			name.setText(((AiconBean) item).getName());
		}
		cell.setTag(item);
		return cell;
	}

	/** A cell of the slide tool's grids and lists: a square icon over a one-line name. */
	public static LinearLayout cell(View convertView, ViewGroup parent, int textColor) {
		if (convertView != null) {
			return (LinearLayout) convertView;
		}
		LinearLayout cell = new LinearLayout(parent.getContext());
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setGravity(Gravity.CENTER_HORIZONTAL);
		int padding = (int) (0.02f * AppUtils.getScreenWidth());
		cell.setPadding(padding, padding, padding, padding);
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		cell.addView(new SquareImageView(parent.getContext()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView name = new TextView(parent.getContext());
		name.setTextColor(textColor);
		name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		name.setGravity(Gravity.CENTER);
		name.setSingleLine(true);
		name.setEllipsize(TextUtils.TruncateAt.END);
		cell.addView(name);
		return cell;
	}
}
