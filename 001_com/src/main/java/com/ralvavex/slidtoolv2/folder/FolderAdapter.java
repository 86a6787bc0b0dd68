package com.ralvavex.slidtoolv2.folder;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhaarman.listviewanimations.widget.DynamicListView;
import com.ralvavex.slidtoolv2.IconUtil;
import com.ralvavex.slidtoolv2.ToolPanel;
import com.ralvavex.slidtoolv2.common.IconLoader;
import com.ralvavex.slidtoolv2.reflect.AiconBean;

import java.util.Collections;
import java.util.List;

/**
 * The open folder's cells: its installed apps, then the apps it recommends (their icons from the
 * caches when loaded there). A tapped cell goes to the folder's click listener with its item as tag.
 */
final class FolderAdapter extends BaseAdapter implements DynamicListView.Swappable {

	final FolderLayout folderLayout;
	final List items;

	FolderAdapter(FolderLayout folderLayout, List items) {
		this.folderLayout = folderLayout;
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
		return position;
	}

	@Override
	public void swapItems(int first, int second) {
		Collections.swap(items, first, second);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = items.get(position);
		LinearLayout cell = ToolPanel.cell(convertView, parent, Color.WHITE);
		ImageView icon = (ImageView) cell.getChildAt(0);
		TextView name = (TextView) cell.getChildAt(1);
		if (item instanceof ResolveInfo) {
			PackageManager pm = parent.getContext().getPackageManager();
			icon.setImageDrawable(((ResolveInfo) item).loadIcon(pm));
			name.setText(((ResolveInfo) item).loadLabel(pm));
		} else {
			AiconBean bean = (AiconBean) item;
			Bitmap bitmap = IconUtil.decodeBitmap(bean.getIcon());
			if (bitmap != null) {
				icon.setImageBitmap(bitmap);
			} else {
				IconLoader.instance.displayImage(bean.getIcon(), icon, IconLoader.defaultIcon);
			}
			name.setText(bean.getName());
		}
		cell.setTag(item);
		cell.setOnClickListener(folderLayout.clickListener);
		return cell;
	}
}
