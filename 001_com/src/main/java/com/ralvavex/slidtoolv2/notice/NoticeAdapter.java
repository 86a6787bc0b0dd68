package com.ralvavex.slidtoolv2.notice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavex.R;
import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.common.IconLoader;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The expanded notice list: a row per entry (app, message or access placeholder) with id 2456 and
 * a NoticeTag, which the panel's onClick opens. A row swiped away is removed: an app's notices are
 * cleared by the listener service, a message is marked deleted.
 */
final class NoticeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	final NoticeView noticeView;
	final Context context;
	final ArrayList items;

	NoticeAdapter(NoticeView noticeView, Context context, ArrayList items) {
		this.noticeView = noticeView;
		this.context = context;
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		noticeView.onClick(view);
	}

	public void remove(int position) {
		NoticeItem item = (NoticeItem) items.remove(position);
		if (item.getRecord() != null) {
			String packageName = item.getRecord().getPackageName();
			noticeView.notificationsByPackage.remove(packageName);
			context.startService(new Intent(context, SimpleNotificationListenerService.class)
					.setAction("SLID_ACTION_CLEAN_APP_ALL_NOTIFICATIONS").putExtra("extra_string_clean_app_all_pkg", packageName));
		} else if (item.getMessage() != null) {
			item.getMessage().setDeleted(true);
			item.getMessage().setNew(false);
			AppUtils.saveMessage(item.getMessage());
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.slid_item_notification, parent, false);
		row.setId(2456);
		NoticeItem item = (NoticeItem) items.get(position);
		NoticeTag tag = new NoticeTag();
		tag.item = item;
		TextView title = (TextView) row.findViewById(R.id.slid_access_item_title);
		TextView message = (TextView) row.findViewById(R.id.slid_access_item_message);
		ImageView icon = (ImageView) row.findViewById(R.id.slid_access_item_icon);
		message.setVisibility(View.VISIBLE);
		if (item.getIntent() != null) {
			title.setText(R.string.slid_access_open_service);
			message.setVisibility(View.GONE);
			icon.setImageResource(R.drawable.slid_access_default);
		} else if (item.isMessage()) {
			title.setText(item.getMessage().getContent());
			message.setText(timeText(item.getMessage().getTime()));
			IconLoader.instance.displayImage(item.getMessage().getIcon(), icon, IconLoader.defaultIcon);
		} else {
			tag.packageName = item.getRecord().getPackageName();
			PackageManager pm = context.getPackageManager();
			int count = NoticeView.countNotices(tag.packageName);
			String counted = context.getString(R.string.slid_access_notice_title).replace("8", count + "");
			try {
				ApplicationInfo info = pm.getApplicationInfo(tag.packageName, 0);
				title.setText(info.loadLabel(pm) + " " + counted);
				icon.setImageDrawable(info.loadIcon(pm));
			} catch (PackageManager.NameNotFoundException e) {
				title.setText(tag.packageName + " " + counted);
				icon.setImageResource(R.drawable.slid_access_default);
			}
			message.setText(timeText(item.getRecord().getTime()));
		}
		row.setTag(tag);
		return row;
	}

	/** "morning 9:05", "afternoon 2:30" (12-hour clock, 12 for the hour 0). */
	private String timeText(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);
		return context.getString(calendar.get(Calendar.HOUR_OF_DAY) >= 12 ? R.string.slid_access_afternoon
				: R.string.slid_access_morning) + " " + (hour == 0 ? 12 : hour) + ":" + (minute > 9 ? "" : "0") + minute;
	}
}
