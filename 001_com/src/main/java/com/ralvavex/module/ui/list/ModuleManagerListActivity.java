/*
 * Shows the modules of one type in a list with two pinned sections: modules installed on the
 * device, and modules offered online one page at a time. onCreate reads typeId and typeName from
 * the intent, registers a receiver for download broadcasts and builds every view in code. It then
 * starts a thread that parses each local module's info file, caches its icon and posts the rows to
 * the handler. That thread then shows any online rows stored in the database and requests a page
 * over HTTP. Each page that arrives is merged with the local rows, stored, and posted to the
 * handler, which swaps the lists and refreshes the adapter. The adapter, the handler and the
 * receiver all share the activity's two lists, downloadingIds and appliedModuleId, and list rows
 * are found again by their tag, which is the module id.
 */
package com.ralvavex.module.ui.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.BroadcastReceiver;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavex.module.ModuleEntry;
import com.ralvavex.module.R;
import com.ralvavex.module.bean.ModuleObj;
import com.ralvavex.module.bean.ModuleUIObj;
import com.ralvavex.module.bean.ModuleUIObjFactory;
import com.ralvavex.module.bitmapfun.util.DiskLruCache;
import com.ralvavex.module.bitmapfun.util.MyFetcherHolder;
import com.ralvavex.module.main.ModuleLogicManager;
import com.ralvavex.module.main.MyDbHolder;
import com.ralvavex.module.util.TextFileReader;
import com.ralvavex.module.view.PinnedHeaderListView;
import com.ralvavex.module.view.RecyclingImageView;
import com.ralvavex.module.view.SectionedBaseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

public class ModuleManagerListActivity extends Activity
{
	private static final String TAG = "ModuleManagerActivity";
	/**
	 * Message codes for MyHandler: the first swaps in a new local list, the second a new online
	 * list; either one with a null obj only refreshes the list and hides the spinners.
	 */
	private static final int MESSAGE_UPDATE_LIST = 0x65;
	private static final int MESSAGE_UPDATE_INTERNET_LIST = 0x66;
	/**
	 * Id given to the back button so the title text can be placed RIGHT_OF it in the title bar's
	 * RelativeLayout.
	 */
	private static final int ID_BACK_BUTTON = 0x3db;
	/**
	 * Section indexes used by the adapter; LIST_SECTION_SUM is what getSectionCount reports, so a
	 * third section would need a new index, a count, a row branch and a header branch.
	 */
	private static final int SECTION_LOCAL = 0;
	private static final int SECTION_ONLINE = 1;
	private static final int LIST_SECTION_SUM = 2;

	/**
	 * Created in onCreate on the main thread, so its messages run there; every swap of the two row
	 * lists goes through it.
	 */
	MyHandler myHandler;
	MyListAdapter myListAdapter;
	private MyDownloadReceiver downloadReceiver;
	private RelativeLayout contentLayout, footerLayout;
	private int screenWidth, screenHeight;
	/**
	 * Page number sent with the next request; it starts at 1 and is set to the server's offset
	 * plus one after each page is stored.
	 */
	private int page = 1;
	PinnedHeaderListView pinnedHeaderListView;
	ProgressBar mProgressBar, loadingBar;
	ImageView isCloseImageView;

	String typeId = null;
	String typeName = null;
	String appliedModuleId = null;
	/**
	 * Rows of the local section. The handler replaces this list wholesale, and a successful
	 * download appends to it.
	 */
	List<ModuleUIObj> localModuleUIObjs = new ArrayList<ModuleUIObj>();
	List<ModuleUIObj> onlineModuleUIObjs = new ArrayList<ModuleUIObj>();
	/**
	 * Module id to last known download percent. An id's presence alone marks it as downloading: a
	 * click puts 0, DOWNLOADING broadcasts update it, and failure or success removes it. The
	 * receiver also ignores broadcasts for ids not in this map.
	 */
	HashMap<String, Integer> downloadingIds = new HashMap<String, Integer>();

	/**
	 * Set while a page request is in flight; requestDataFromNet returns at once while it is true,
	 * and both callbacks clear it.
	 */
	boolean isWorking = false;

	/**
	 * Adapter for the two sections, reading the activity's lists directly on every call so that a
	 * swap by the handler plus notifyDataSetChanged is all a refresh needs.
	 */
	static class MyListAdapter extends SectionedBaseAdapter
	{
		final ModuleManagerListActivity activity;

		private static final int IMAGE_VIEW_ID = 0x1;
		private static final int BUTTON_ID = 0x2;

		MyListAdapter(ModuleManagerListActivity activity)
		{
			super();
			this.activity = activity;
		}

		/**
		 * Returns the row at position in the given section, or null when the list is null, the
		 * position is past its end or the section is unknown.
		 */
		@Override
		public Object getItem(int section, int position)
		{
			Object obj = null;
			ModuleUIObj moduleUIObj = null;
			switch(section){
				case SECTION_LOCAL:
					try{
						if (activity.localModuleUIObjs != null && position < activity.localModuleUIObjs.size()){
							moduleUIObj = activity.localModuleUIObjs.get(position);
						}
						if (moduleUIObj == null){
							return obj;
						}

						obj = moduleUIObj;
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
				case SECTION_ONLINE:
					try{
						if (activity.onlineModuleUIObjs != null && position < activity.onlineModuleUIObjs.size()){
							moduleUIObj = activity.onlineModuleUIObjs.get(position);
						}
						if (moduleUIObj == null){
							return obj;
						}

						obj = moduleUIObj;
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
			}
			return obj;
		}

		/**
		 * Uses the row's hashCode as its id, and 0 when no row exists at that position or section.
		 */
		@Override
		public long getItemId(int section, int position)
		{
			long obj = 0L;
			ModuleUIObj moduleUIObj = null;
			switch(section){
				case SECTION_LOCAL:
					try{
						if (activity.localModuleUIObjs != null && position < activity.localModuleUIObjs.size()){
							moduleUIObj = activity.localModuleUIObjs.get(position);
						}
						if (moduleUIObj == null){
							return obj;
						}

						obj = (long) moduleUIObj.hashCode();
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
				case SECTION_ONLINE:
					try{
						if (activity.onlineModuleUIObjs != null && position < activity.onlineModuleUIObjs.size()){
							moduleUIObj = activity.onlineModuleUIObjs.get(position);
						}
						if (moduleUIObj == null){
							return obj;
						}

						obj = (long) moduleUIObj.hashCode();
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
			}
			return obj;
		}

		@Override
		public int getSectionCount()
		{
			return LIST_SECTION_SUM;
		}

		/**
		 * Reports the size of the section's list; a null list or an unknown section counts as 0.
		 */
		@Override
		public int getCountForSection(int section)
		{
			int count = 0;
			switch(section){
				case SECTION_LOCAL:
					try{
						if (activity.localModuleUIObjs != null){
							count = activity.localModuleUIObjs.size();
						}
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
				case SECTION_ONLINE:
					try{
						if (activity.onlineModuleUIObjs != null){
							count = activity.onlineModuleUIObjs.size();
						}
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
			}
			return count;
		}

		/**
		 * Binds one row. The view is reused when the list passes one in, and the module id is kept
		 * as the row's tag. The button then shows one of three states: applied (disabled),
		 * downloading (hidden, progress bar shown) or available (enabled).
		 */
		@Override
		public View getItemView(int section, int position, View convertView, ViewGroup parent)
		{
			View view = null;

			switch(section){
				case SECTION_LOCAL:
					try{
						view = convertView;
						if (view == null){
							view = createView(parent.getContext());
						}

						ModuleUIObj module = activity.localModuleUIObjs.get(position);
						if (module == null){
							return view;
						}

						// Icon and text are reloaded only when the row now shows a different
						// module. Example: a recycled row tagged "a" bound to module "b" reloads,
						// while the same row bound again to "a" skips the image fetcher and only
						// updates the button state.
						boolean isChange = false;
						if (view.getTag() == null){
							isChange = true;
						}else{
							if (!view.getTag().equals(module.getModule_id())){
								isChange = true;
							}
						}
						view.setTag(module.getModule_id());
						// The row's own tag holds the module id, so the ViewHolder lives in the
						// tag of the image view, found by IMAGE_VIEW_ID.
						ViewHolder viewHolder = (ViewHolder)view.findViewById(IMAGE_VIEW_ID).getTag();
						if (isChange){
							MyFetcherHolder.getmImageFetcher().loadImage(module.getModule_icon(),
									viewHolder.imageView);
							viewHolder.moduleNameTextView.setText(module.getModule_name());
							viewHolder.moduleDescTextView.setText(module.getModule_desc());
						}

						// The applied check comes first, so a module that is both applied and
						// downloading shows as applied.
						if (module.getModule_id().equals(activity.appliedModuleId)){
							viewHolder.applyButton.setBackgroundResource(R.drawable.module_use_press);
							viewHolder.applyButton.setVisibility(View.VISIBLE);
							viewHolder.applyButton.setEnabled(false);
							viewHolder.moduleDescTextView.setVisibility(View.VISIBLE);
							viewHolder.downloadingBar.setVisibility(View.GONE);
						}else if (activity.downloadingIds.containsKey(module.getModule_id())){
							viewHolder.applyButton.setBackgroundResource(R.drawable.module_use_press);
							viewHolder.applyButton.setBackgroundResource(R.drawable.module_use_press);
							viewHolder.applyButton.setVisibility(View.GONE);
							viewHolder.applyButton.setEnabled(true);
							viewHolder.moduleDescTextView.setVisibility(View.GONE);
							viewHolder.downloadingBar.setVisibility(View.VISIBLE);
							viewHolder.downloadingBar.setProgress(activity.downloadingIds.get(module.getModule_id()));
						}else{
							viewHolder.applyButton.setBackgroundResource(R.drawable.module_use_press);
							viewHolder.applyButton.setVisibility(View.VISIBLE);
							viewHolder.applyButton.setEnabled(true);
							viewHolder.moduleDescTextView.setVisibility(View.VISIBLE);
							viewHolder.downloadingBar.setVisibility(View.GONE);
						}

						// The listener is set on every bind so it holds the module and holder of
						// this row, not those of the row the view showed before.
						viewHolder.applyButton.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								// show() does not block, so when the type is disabled the dialog
								// appears and the lines below still apply and run the module; only
								// pressing OK turns the type on and updates the switch image.
								try{
									if (!ModuleLogicManager.getInstance().isModuleTypeEnabled(
											activity.typeId)){
										AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
										alertDialog.setMessage(String.format(activity.getString(R.string.open_alert), activity.typeName));
										alertDialog.setCancelable(false);
										alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(DialogInterface dialog, int which)
											{
												ModuleEntry.getModuleLogicManager().setModuleTypeEnabled(
														activity.getApplicationContext(), activity.typeId, true);
												activity.isCloseImageView.setImageResource(R.drawable.module_switch_open);
											}

										});
										alertDialog.setNegativeButton(android.R.string.cancel, null);
										alertDialog.create().show();
									}
									ModuleLogicManager.getInstance().applyModule(
											activity.getApplicationContext(), activity.typeId,
											module.getModule_id());
									ModuleLogicManager.getInstance().executeModule(activity.getApplicationContext(), activity.typeId,
											module.getModule_id(), ""+module.getReserve1(), null);
									// The previously applied row is found by its tag and its
									// button is enabled again; if that row is scrolled out of view
									// it is null here, and getItemView sets its state from
									// appliedModuleId on its next bind.
									View pastView = activity.pinnedHeaderListView.findViewWithTag(activity.appliedModuleId);
									if (pastView != null){
										ViewHolder pastViewHolder = (ViewHolder)pastView.findViewById(IMAGE_VIEW_ID).getTag();
										pastViewHolder.applyButton.setEnabled(true);
									}
									activity.appliedModuleId = module.getModule_id();
									viewHolder.applyButton.setBackgroundResource(R.drawable.module_use_press);
									viewHolder.applyButton.setEnabled(false);
								}catch (Exception e){
									e.printStackTrace();
								}
							}
						});
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
				// Same binding as the local section, but with the download drawable, and a click
				// starts a download instead of applying the module.
				case SECTION_ONLINE:
					try{
						view = convertView;
						if (view == null){
							view = createView(parent.getContext());
						}

						ModuleUIObj module = activity.onlineModuleUIObjs.get(position);
						if (module == null){
							return view;
						}

						boolean isChange = false;
						if (view.getTag() == null){
							isChange = true;
						}else{
							if (!view.getTag().equals(module.getModule_id())){
								isChange = true;
							}
						}
						view.setTag(module.getModule_id());
						ViewHolder viewHolder = (ViewHolder)view.findViewById(IMAGE_VIEW_ID).getTag();
						if (isChange){
							MyFetcherHolder.getmImageFetcher().loadImage(module.getModule_icon(),
									viewHolder.imageView);
							viewHolder.moduleNameTextView.setText(module.getModule_name());
							viewHolder.moduleDescTextView.setText(module.getModule_desc());
						}

						if (module.getModule_id().equals(activity.appliedModuleId)){
							viewHolder.applyButton.setBackgroundResource(R.drawable.module_download_press);
							viewHolder.applyButton.setVisibility(View.VISIBLE);
							viewHolder.applyButton.setEnabled(false);
							viewHolder.moduleDescTextView.setVisibility(View.VISIBLE);
							viewHolder.downloadingBar.setVisibility(View.GONE);
						}else if (activity.downloadingIds.containsKey(module.getModule_id())){
							viewHolder.applyButton.setBackgroundResource(R.drawable.module_download_press);
							viewHolder.applyButton.setBackgroundResource(R.drawable.module_use_press);
							viewHolder.applyButton.setVisibility(View.GONE);
							viewHolder.applyButton.setEnabled(true);
							viewHolder.moduleDescTextView.setVisibility(View.GONE);
							viewHolder.downloadingBar.setVisibility(View.VISIBLE);
							viewHolder.downloadingBar.setProgress(activity.downloadingIds.get(module.getModule_id()));
						}else{
							viewHolder.applyButton.setBackgroundResource(R.drawable.module_download_press);
							viewHolder.applyButton.setVisibility(View.VISIBLE);
							viewHolder.applyButton.setEnabled(true);
							viewHolder.moduleDescTextView.setVisibility(View.VISIBLE);
							viewHolder.downloadingBar.setVisibility(View.GONE);
						}

						viewHolder.applyButton.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								try{
									if (!ModuleLogicManager.getInstance().isModuleTypeEnabled(
											activity.typeId)){
										AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
										alertDialog.setMessage(String.format(activity.getString(R.string.open_alert), activity.typeName));
										alertDialog.setCancelable(false);
										alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(DialogInterface dialog, int which)
											{
												ModuleEntry.getModuleLogicManager().setModuleTypeEnabled(
														activity.getApplicationContext(), activity.typeId, true);
												activity.isCloseImageView.setImageResource(R.drawable.module_switch_open);
											}

										});
										alertDialog.setNegativeButton(android.R.string.cancel, null);
										alertDialog.create().show();
									}
									// The id is put in the map before the download starts, so
									// broadcasts for it pass shouldDo and a rebind of this row
									// shows the progress bar at 0.
									activity.downloadingIds.put(module.getModule_id(), 0);
									ModuleLogicManager.getInstance().downloadModule(activity.getApplicationContext(),
											module.getModule_id(), activity.typeId, module.getModule_version(),
											module.getDownload_url(), module.getMd5(), true, false);
									viewHolder.applyButton.setVisibility(View.GONE);
									viewHolder.applyButton.setEnabled(true);
									viewHolder.moduleDescTextView.setVisibility(View.GONE);
									viewHolder.downloadingBar.setVisibility(View.VISIBLE);
									viewHolder.downloadingBar.setProgress(0);
								}catch (Exception e){
									e.printStackTrace();
								}
							}
						});
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
			}
			return view;
		}

		/**
		 * The header TextView is created once per recycled header and restyled on every call;
		 * section 0 shows R.string.local and section 1 shows R.string.more.
		 */
		@Override
		public View getSectionHeaderView(int section, View section_view, ViewGroup parent)
		{
			View result = section_view;
			if (result == null){
				try{
					result = new TextView(parent.getContext());

				}catch (Exception e){
					e.printStackTrace();
				}
			}

			try{
				((TextView)result).setPadding(
						ModuleManagerListActivity.dip2px(parent.getContext(), 5),
						ModuleManagerListActivity.dip2px(parent.getContext(), 5),
						ModuleManagerListActivity.dip2px(parent.getContext(), 5),
						ModuleManagerListActivity.dip2px(parent.getContext(), 5));
				((TextView)result).setClickable(false);
				result.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));
				result.setBackgroundResource(R.color.activity_bg);
				((TextView)result).setTextColor(Color.BLACK);
				((TextView)result).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				((TextView)result).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

				switch(section){
					case SECTION_LOCAL:
						((TextView)result).setText(R.string.local);
						break;
					case SECTION_ONLINE:
						((TextView)result).setText(R.string.more);
						break;
				}

			}catch (Exception e){
				e.printStackTrace();
			}

			return result;
		}

		/**
		 * Builds a row 70dp tall: a 70dp icon at the left, a 50dp button at the right, and a
		 * vertical column between them. The column has weightSum 4 and three children of weight 2
		 * each; the description and the progress bar are never visible together, so the two that
		 * show fill it exactly. Returns null if building throws.
		 */
		private View createView(Context context)
		{
			View retval = null;
			try{
				RelativeLayout mainLayout = new RelativeLayout(context);
				mainLayout.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
						ModuleManagerListActivity.dip2px(context, 70)));

				// The holder is filled in as each widget is made and hung on the image view, where
				// getItemView and the receiver look for it.
				ViewHolder viewHolder = new ViewHolder(this);

				RecyclingImageView imageView = new RecyclingImageView(context);
				imageView.setId(IMAGE_VIEW_ID);
				imageView.setTag(viewHolder);
				RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(
						ModuleManagerListActivity.dip2px(context, 70), LayoutParams.MATCH_PARENT);
				imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				imageView.setLayoutParams(imageViewLayoutParams);
				imageView.setScaleType(ScaleType.FIT_CENTER);
				mainLayout.addView(imageView);
				viewHolder.imageView = imageView;

				Button button = new Button(context);
				button.setId(BUTTON_ID);
				RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
						ModuleManagerListActivity.dip2px(context, 50), ModuleManagerListActivity.dip2px(context,
								50));
				buttonLayoutParams.rightMargin = ModuleManagerListActivity.dip2px(context, 10);
				buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				buttonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				button.setLayoutParams(buttonLayoutParams);
				mainLayout.addView(button);
				viewHolder.applyButton = button;

				LinearLayout middleLayout = new LinearLayout(context);
				middleLayout.setOrientation(LinearLayout.VERTICAL);
				middleLayout.setWeightSum(4);
				RelativeLayout.LayoutParams middleLayoutLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				middleLayoutLayoutParams.topMargin = ModuleManagerListActivity.dip2px(context, 10);
				middleLayoutLayoutParams.bottomMargin = ModuleManagerListActivity.dip2px(context, 10);
				// RIGHT_OF and LEFT_OF refer to the ids set above, so the icon and the button must
				// be added with those ids for the column to sit between them.
				middleLayoutLayoutParams.addRule(RelativeLayout.RIGHT_OF, IMAGE_VIEW_ID);
				middleLayoutLayoutParams.addRule(RelativeLayout.LEFT_OF, BUTTON_ID);

				middleLayout.setLayoutParams(middleLayoutLayoutParams);
				mainLayout.addView(middleLayout);

				TextView textView = new TextView(context);
				textView.setTextColor(Color.BLACK);
				textView.setSingleLine(true);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 0, 2);
				textView.setLayoutParams(textViewLayoutParams);

				TextView textView1 = new TextView(context);
				textView1.setTextColor(Color.DKGRAY);
				textView1.setSingleLine(true);
				textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
				LinearLayout.LayoutParams textView1LayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 0, 2);
				textView1.setLayoutParams(textView1LayoutParams);

				ProgressBar progressBar = new ProgressBar(context, null,
						android.R.attr.progressBarStyleHorizontal);
				progressBar.setMax(100);// 设置最大进度
				progressBar.setPadding(ModuleManagerListActivity.dip2px(context, 5),
						ModuleManagerListActivity.dip2px(context, 5),
						ModuleManagerListActivity.dip2px(context, 5),
						ModuleManagerListActivity.dip2px(context, 5));
				progressBar.setIndeterminate(false);// 设置进度是否显示不明确
				LinearLayout.LayoutParams progressBarLayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 0, 2);
				progressBarLayoutParams.gravity = Gravity.CENTER_VERTICAL;
				progressBarLayoutParams.leftMargin = ModuleManagerListActivity.dip2px(context, 5);
				progressBarLayoutParams.rightMargin = ModuleManagerListActivity.dip2px(context, 5);
				progressBar.setLayoutParams(progressBarLayoutParams);

				middleLayout.addView(textView);
				middleLayout.addView(textView1);
				middleLayout.addView(progressBar);

				viewHolder.moduleNameTextView = textView;
				viewHolder.moduleDescTextView = textView1;
				viewHolder.downloadingBar = progressBar;
				return mainLayout;
			}catch (Exception e){
				e.printStackTrace();
			}
			return retval;
		}

		/**
		 * Widgets of one row, reached through the image view's tag.
		 */
		static class ViewHolder
		{
			MyListAdapter adapter;
			/** module icon **/
			RecyclingImageView imageView;
			/** module name **/
			TextView moduleNameTextView;
			TextView moduleDescTextView;
			ProgressBar downloadingBar;
			/** 使用Button **/
			Button applyButton;

			ViewHolder(MyListAdapter adapter)
			{
				super();
				this.adapter = adapter;
			}
		}
	}

	static class MyHandler extends Handler
	{

		final ModuleManagerListActivity activity;

		MyHandler(ModuleManagerListActivity activity)
		{
			super();
			this.activity = activity;
		}

		/**
		 * Runs on the main thread. A message with an obj replaces the matching list; in every case
		 * the list is shown, the center spinner hidden and the adapter told to redraw, and the
		 * online message also hides the footer's loading bar.
		 */
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg)
		{
			switch(msg.what){
				case MESSAGE_UPDATE_LIST:
					try{
						// a loader's rows take their place here, on the main thread, just before the list hears of them
						if (msg.obj != null) activity.localModuleUIObjs = (List<ModuleUIObj>) msg.obj;
						activity.pinnedHeaderListView.setVisibility(View.VISIBLE);
						activity.mProgressBar.setVisibility(View.GONE);
						activity.myListAdapter.notifyDataSetChanged();
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
				case MESSAGE_UPDATE_INTERNET_LIST:
					try{
						if (msg.obj != null) activity.onlineModuleUIObjs = (List<ModuleUIObj>) msg.obj;
						activity.pinnedHeaderListView.setVisibility(View.VISIBLE);
						activity.mProgressBar.setVisibility(View.GONE);
						activity.myListAdapter.notifyDataSetChanged();
						activity.loadingBar.setVisibility(View.GONE);
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
			}

		}
	}

	/**
	 * Runs on the thread started in onCreate. When the type has no local modules, it posts the
	 * current list, which starts empty, so the list still becomes visible.
	 */
	final void initLocalData()
	{
		try{
			// built on this loader's thread, put in place by the handler (MESSAGE_UPDATE_LIST)
			List<ModuleUIObj> localModuleUIObjs = this.localModuleUIObjs;

			// The applied module is read here, before any rows are posted, so the first bind
			// already marks it.
			appliedModuleId = ModuleLogicManager.getInstance().getAppliedModule(
					getApplicationContext(), typeId);

			List<ModuleObj> moduleObjs = ModuleLogicManager.getInstance().getModuleListByTypeId(
					getApplicationContext(), typeId);
			if (moduleObjs != null && moduleObjs.size() > 0){
				localModuleUIObjs = new ArrayList<ModuleUIObj>();

				// Icon cache of 1024 * 1024 * 50 = 52,428,800 bytes in the "my_module" cache
				// directory; a null cache only skips the caching below.
				DiskLruCache diskLruCache = DiskLruCache.openCache(this,
						DiskLruCache.getDiskCacheDir(this, "my_module"), 1024 * 1024 * 50);
				for (ModuleObj moduleObj : moduleObjs){
					ModuleUIObj moduleUIObj = null;
					// The info file in the device language is preferred: with language "en" this
					// is module_info_en, otherwise the plain module_info is read.
					File localeFile = new File(moduleObj.getResPath(), "module_info_"
							+ Locale.getDefault().getLanguage().toLowerCase());
					if (localeFile.exists()){
						try{
							String s = TextFileReader.getStringFromFile(localeFile);
							Log.i(TAG, "s ==> " + s);
							moduleUIObj = ModuleUIObjFactory.createModuleUIObj(s);
						}catch (Exception e){
							e.printStackTrace();
						}
					}else{
						try{
							File file1 = new File(moduleObj.getResPath(), "module_info");
							String s1 = TextFileReader.getStringFromFile(file1);
							Log.i(TAG, "s2 ==> " + s1);
							moduleUIObj = ModuleUIObjFactory.createModuleUIObj(s1);
						}catch (Exception e){
							e.printStackTrace();
						}
					}
					// A module whose info file cannot be read or parsed gets no row.
					if (moduleUIObj == null){
						continue;
					}
					// Icons already cached under their icon string are left alone. Otherwise the
					// last path part of the icon string, slash included, is appended to the
					// module's folder: "x/img/icon.png" gives "/icon.png", and that file is
					// decoded and stored under the full icon string.
					try{
					if (diskLruCache != null
							&& diskLruCache.containsKey(moduleUIObj.getModule_icon())){

					}else{
						String iconFileName = moduleUIObj.getModule_icon().substring(
								moduleUIObj.getModule_icon().lastIndexOf("/"));
						String iconFilePath = moduleObj.getResPath() + iconFileName;
						Bitmap bitmap = BitmapFactory.decodeFile(iconFilePath);
						if (bitmap != null && diskLruCache != null){
							diskLruCache.put(moduleUIObj.getModule_icon(), bitmap);
						}
					}
					}catch (Exception e){
						e.printStackTrace();
					}
					localModuleUIObjs.add(moduleUIObj);
				}
			}
			// The same list objects go to the handler and to loadInternetData, so setting fields
			// during the merge there changes the rows the local section shows.
			myHandler.obtainMessage(MESSAGE_UPDATE_LIST, localModuleUIObjs).sendToTarget();
			loadInternetData(localModuleUIObjs);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	 /**
	  * Builds the whole screen in code: a 50dp title bar with a back button, the type name and an
	  * on/off switch for the type, then a content area holding a centered spinner and the list,
	  * which stays hidden until the first handler message arrives.
	  */
	 private void initView()
    {
    	try{
    		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
            LinearLayout mainLayout = new LinearLayout(this);
            mainLayout.setOrientation(LinearLayout.VERTICAL);
            mainLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            
            {
           	 RelativeLayout titleBar = new RelativeLayout(this);
           	 titleBar.setBackgroundColor(Color.argb(255, 34, 34, 34));
           	 titleBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(this, 50)));
           	 
           	 ImageView backBtn = new ImageView(this);
           	 backBtn.setId(ID_BACK_BUTTON);
           	 backBtn.setScaleType(ScaleType.FIT_CENTER);
           	 int padding = dip2px(this, 8);
           	 backBtn.setPadding(padding, padding, padding, padding);
           	 backBtn.setImageResource(R.drawable.module_ui_back_btn_image);
           	 backBtn.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View view)
                    {
                   	 onBackPressed();
                    }

                });
           	 RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
           	 layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
           	 layoutParams.rightMargin = dip2px(this, 2);
           	 backBtn.setLayoutParams(layoutParams);
           	 titleBar.addView(backBtn);
           	 
           	 TextView textView = new TextView(this);
           	 textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
           	 textView.setTextColor(Color.WHITE);
           	 textView.setGravity(Gravity.CENTER);
           	 textView.setText(typeName);
           	 RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
           	 textViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, ID_BACK_BUTTON);
           	 textViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
           	 // A margin of one fortieth of the screen width, e.g. 1080 / 40 = 27 px.
           	 textViewLayoutParams.leftMargin = screenWidth/40;
        		textView.setLayoutParams(textViewLayoutParams);
        		
        		titleBar.addView(textView);
        		
        		isCloseImageView = new ImageView(this);
        		isCloseImageView.setScaleType(ScaleType.FIT_CENTER);
        		// The switch image reflects the type's state at the moment the view is built.
        		if (ModuleEntry.getModuleLogicManager().isModuleTypeEnabled(typeId)){
        			isCloseImageView.setImageResource(R.drawable.module_switch_open);
               }else{
            	   	isCloseImageView.setImageResource(R.drawable.module_switch_close);
               }
        		RelativeLayout.LayoutParams isCloseImageViewLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        		isCloseImageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        		isCloseImageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
           	 isCloseImageViewLayoutParams.rightMargin = screenWidth/40;
           	 isCloseImageView.setLayoutParams(isCloseImageViewLayoutParams);
           	 // Each tap flips the type's enabled state and then sets the image to match the new
           	 // state.
           	 isCloseImageView.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View view)
                    {
                   	 boolean ret = ModuleEntry.getModuleLogicManager().isModuleTypeEnabled(typeId);
                   	 if (ret){
                   		ModuleEntry.getModuleLogicManager().setModuleTypeEnabled(getApplicationContext(), typeId, false);
                   		isCloseImageView.setImageResource(R.drawable.module_switch_close);
                   	 }else{
                   		ModuleEntry.getModuleLogicManager().setModuleTypeEnabled(getApplicationContext(), typeId, true);
                   		isCloseImageView.setImageResource(R.drawable.module_switch_open);
                   	 }
                    }

                });
        		
        		titleBar.addView(isCloseImageView);
        		
        		mainLayout.addView(titleBar);
            }
            
            contentLayout = new RelativeLayout(this);
            contentLayout.setBackgroundResource(R.color.activity_bg);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            
            mProgressBar = new ProgressBar(this);
            // The spinner is a square one tenth of the screen height, e.g. 1920 / 10 = 192 px; the
            // footer bar below uses one eleventh, 1920 / 11 = 174 px by integer division.
            RelativeLayout.LayoutParams mProgressBarLayoutParams = new RelativeLayout.LayoutParams(screenHeight/10, screenHeight/10);
            mProgressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mProgressBar.setLayoutParams(mProgressBarLayoutParams);
            contentLayout.addView(mProgressBar);
            pinnedHeaderListView = new PinnedHeaderListView(this);
            pinnedHeaderListView.setCacheColorHint(0);
            // onScroll only records the latest counts; the decision is made when scrolling stops.
            pinnedHeaderListView.setOnScrollListener(new OnScrollListener(){          
                private int mFirstVisibleItem  ; 
                private int mVisibleItemCount   ;
                private int mTotalItemCount ;
                           
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                          int visibleItemCount, int totalItemCount) {
                     mFirstVisibleItem = firstVisibleItem;
                     mVisibleItemCount = visibleItemCount;
                     mTotalItemCount = totalItemCount;
                }
                
                @Override
                public void onScrollStateChanged(AbsListView view,
                           int scrollState) {
                     if(scrollState == SCROLL_STATE_IDLE) {
                          Log.i(TAG, "mFirstVisibleItem ==> " + mFirstVisibleItem);
                         Log.i(TAG, "mVisibleItemCount ==> " + mVisibleItemCount);
                         Log.i(TAG, "mTotalItemCount ==> " + mTotalItemCount);
                        // the footer is visible, load the next page
                        if ((mFirstVisibleItem + mVisibleItemCount) >= mTotalItemCount) {
                             loadingBar.setVisibility(View.VISIBLE);
	                         requestDataFromNet();
                        }
                     }             
                }             
            }); 
            pinnedHeaderListView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            pinnedHeaderListView.setVisibility(View.GONE);
            footerLayout = new RelativeLayout(this);
            footerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

            loadingBar = new ProgressBar(this);
            RelativeLayout.LayoutParams loadingBarLayoutParams = new RelativeLayout.LayoutParams(screenHeight/11, screenHeight/11);
            loadingBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingBar.setLayoutParams(loadingBarLayoutParams);
            footerLayout.addView(loadingBar);
           	 pinnedHeaderListView.setBackgroundResource(R.color.activity_bg);
           	 // addFooterView is called before setAdapter, which older platform versions require.
           	 pinnedHeaderListView.addFooterView(footerLayout);
           	 
           	 myListAdapter = new MyListAdapter(this);
           	 pinnedHeaderListView.setAdapter(myListAdapter);
           	 pinnedHeaderListView.setCacheColorHint(0);
            contentLayout.addView(pinnedHeaderListView);
            
            mainLayout.addView(contentLayout);
            
            setContentView(mainLayout);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
	 
	 /**
	  * Handles the first page (offset 1 or less): in one transaction it deletes the stored rows of
	  * this type and saves the new page. It then merges with the local rows and posts what is left
	  * as the whole online list. Example: a page of five, two of them equal to local modules,
	  * updates those two local rows and shows three online.
	  */
	 final synchronized void refreshData(List<ModuleUIObj> moduleUIObjs, int offset){
		 try{
			 MyDbHolder.getDb().getDb().beginTransaction();
			 try{
				 MyDbHolder.getDb().deleteByWhere(ModuleUIObj.class, typeIdWhereClause());
				 for(ModuleUIObj online: moduleUIObjs){
					 try{
						 // A row that fails to save is skipped and the transaction still commits
						 // the others.
						 MyDbHolder.getDb().save(online);
					 }catch(Exception e){
						 e.printStackTrace();
					 }
				 }
				 MyDbHolder.getDb().getDb().setTransactionSuccessful();
				 MyDbHolder.getDb().getDb().endTransaction();
			 }catch(Exception e){
				 e.printStackTrace();
				 // endTransaction is reached on both paths, so the transaction begun above is
				 // always closed.
				 MyDbHolder.getDb().getDb().endTransaction();
			 }

			 // equals of ModuleUIObj decides a match. A matched local row takes the online URL,
			 // name, icon and description, and the online copy is removed from the page, so no
			 // module is shown in both sections. Rows are saved before this merge, so matched rows
			 // are still stored.
			 for(ModuleUIObj local: localModuleUIObjs){
				 if (moduleUIObjs.contains(local)){
					 ModuleUIObj online = moduleUIObjs.get(moduleUIObjs.indexOf(local));
					 local.setDownload_url(online.getDownload_url());
					 local.setModule_name(online.getModule_name());
					 local.setModule_icon(online.getModule_icon());
					 local.setModule_desc(online.getModule_desc());
					 moduleUIObjs.remove(local);
				 }
			 }
			 // Example: offset 1 sets page to 2, so the next scroll to the end asks for page 2.
			 page = offset + 1;
			 myHandler.obtainMessage(MESSAGE_UPDATE_INTERNET_LIST, moduleUIObjs).sendToTarget();
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	 }
	 
	 /**
	  * Handles pages after the first. The rows that match local modules are merged first and not
	  * stored; each row that saves is appended to a copy of the shown online list, and the copy is
	  * posted. The adapter's list is therefore not changed in place here.
	  */
	 final synchronized void addData(List<ModuleUIObj> moduleUIObjs, int offset){
		 try{
			 // the rows shown and this page, put in place by the handler (MESSAGE_UPDATE_INTERNET_LIST)
			 List<ModuleUIObj> onlineModuleUIObjs = new ArrayList<ModuleUIObj>(this.onlineModuleUIObjs);
			 for(ModuleUIObj local: localModuleUIObjs){
				 if (moduleUIObjs.contains(local)){
					 ModuleUIObj online = moduleUIObjs.get(moduleUIObjs.indexOf(local));
					 local.setDownload_url(online.getDownload_url());
					 local.setModule_name(online.getModule_name());
					 local.setModule_icon(online.getModule_icon());
					 local.setModule_desc(online.getModule_desc());
					 moduleUIObjs.remove(local);
				 }
			 }
			 MyDbHolder.getDb().getDb().beginTransaction();
			 try{
				 for(ModuleUIObj moduleUIObj: moduleUIObjs){
					 try{
					 MyDbHolder.getDb().save(moduleUIObj);
					 onlineModuleUIObjs.add(moduleUIObj);
					 }catch(Exception e){
						 e.printStackTrace();
					 }
				 }
				 MyDbHolder.getDb().getDb().setTransactionSuccessful();
				 MyDbHolder.getDb().getDb().endTransaction();
			 }catch(Exception e){
				 e.printStackTrace();
				 MyDbHolder.getDb().getDb().endTransaction();
			 }
			 page = offset + 1;
			 myHandler.obtainMessage(MESSAGE_UPDATE_INTERNET_LIST, onlineModuleUIObjs).sendToTarget();
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	 }
	 
	 /**
	  * Builds the WHERE text for this type with the id escaped as an SQL string. A numeric id also
	  * matches the number form: "7" gives module_type_id = 7 OR module_type_id = '7', while "abc"
	  * gives module_type_id = 'abc'. A null typeId becomes the string 'null', because
	  * Long.parseLong(null) throws NumberFormatException.
	  */
	 private String typeIdWhereClause(){
		 String quoted = DatabaseUtils.sqlEscapeString(String.valueOf(typeId));
		 try{
			 long number = Long.parseLong(typeId);
			 return "module_type_id = " + number + " OR module_type_id = " + quoted;
		 }catch(NumberFormatException e){
			 return "module_type_id = " + quoted;
		 }
	 }

	 // localModuleUIObjs: the rows initLocalData built, which the handler may not have put in place yet
	 private void loadInternetData(List<ModuleUIObj> localModuleUIObjs){
		 try{
			 // Rows stored by earlier pages, in ascending module_id order, are shown before the
			 // network replies; when none are stored the online section stays empty until then.
			 List<ModuleUIObj> moduleUIObjs = MyDbHolder.getDb().findAllByWhereASC(ModuleUIObj.class, typeIdWhereClause(), "module_id");
			 if (moduleUIObjs != null && moduleUIObjs.size() > 0){
				 for(ModuleUIObj local: localModuleUIObjs){
					 if (moduleUIObjs.contains(local)){
						 ModuleUIObj online = moduleUIObjs.get(moduleUIObjs.indexOf(local));
						 local.setDownload_url(online.getDownload_url());
						 local.setModule_name(online.getModule_name());
						 local.setModule_icon(online.getModule_icon());
						 local.setModule_desc(online.getModule_desc());
						 moduleUIObjs.remove(local);
					 }
				 }
				 myHandler.obtainMessage(MESSAGE_UPDATE_INTERNET_LIST, moduleUIObjs).sendToTarget();
			 }
			 // Called whether or not stored rows were found, so the online list is fetched on
			 // every start.
			 requestDataFromNet();
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	 }

	 /**
	  * Requests the current page of this type, 20 rows per page, in the device language, with
	  * ajaxCallBack as the receiver of the reply.
	  */
	 final void requestDataFromNet(){
    	 try{
    		 if (isWorking){
    			 return;
    		 }
    		 isWorking = true;
    		 Map<String, String> prams = new HashMap<String, String>();

        	 prams.put("type", typeId);
        	 prams.put("page", page+"");
        	 prams.put("pagesize", 20+"");
        	 prams.put("language", Locale.getDefault().getLanguage().toLowerCase());
 			 FinalHttp fh = new FinalHttp();
        	 fh.get("http://data.plugins.example/Lockscreen/getPluginData", new AjaxParams(prams), ajaxCallBack);
    	 }catch(Exception e){
    		 e.printStackTrace();
    	 }
     }

     /**
      * The reply is a JSON object with an int "offset" and an array "data". A non-empty page with
      * offset 1 or less replaces the stored rows, and a larger offset appends. An empty page, a
      * parse error or a failed request only posts an empty message, which hides the loading bar.
      * isWorking is cleared on every path so the next scroll can ask again.
      */
     private AjaxCallBack<String> ajaxCallBack = new AjaxCallBack<String>(){
    	 @Override
    	 public void onSuccess(String jsonString)
    	 {
    		 try{
    			 JSONObject jsonObject = new JSONObject(jsonString);
    			 int offset = jsonObject.getInt("offset");
    			 List<ModuleUIObj> moduleUIObjs = ModuleUIObjFactory.createModuleUIObjs(jsonObject.getJSONArray("data"));
    			 if (moduleUIObjs != null && moduleUIObjs.size() > 0){
    				 if(offset <= 1){
    					 refreshData(moduleUIObjs, offset);
    				 }else{
    					 addData(moduleUIObjs, offset);
    				 }
    			 }else{
    				 // past the catalogue's last page: the footer's loading bar stops
    				 myHandler.sendEmptyMessage(MESSAGE_UPDATE_INTERNET_LIST);
    			 }
    		 }catch(Exception e){
    			 e.printStackTrace();
                 myHandler.sendEmptyMessage(MESSAGE_UPDATE_INTERNET_LIST);
    		 }
    		 isWorking = false;
    	 }

    	 @Override
    	 public void onFailure(Throwable t, int errorNo, String strMsg)
    	 {
    		 myHandler.sendEmptyMessage(MESSAGE_UPDATE_INTERNET_LIST);
    		 isWorking = false;
    	 }
     };
	
	/**
	 * Rounds to the nearest pixel: at density 2.0, 70dp is 140.5 truncated to 140 px; at density
	 * 1.5, 5dp is 7.5 + 0.5 = 8 px.
	 */
	public static int dip2px(Context context, float dpValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }
    
    /**
     * Inverse of dip2px with the same rounding: at density 2.0, 141 px gives 70.5 + 0.5 = 71dp.
     */
    public static int px2dip(Context context, float pxValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(pxValue / scale + 0.5F);
    }
	 
	 /**
	  * The fade transition is set before super.finish() so it applies to this close.
	  */
	 @Override
	 public void finish()
	 {
		 overridePendingTransition(R.anim.module_activity_fade_in, R.anim.module_activity_fade_out);
		 super.finish();
	 }
	
	 /**
	  * The receiver is registered before the views are built and before the loader thread starts,
	  * so no download broadcast arriving after onCreate is lost; the loader runs off the main
	  * thread because it reads files and the database.
	  */
	 @Override
	 protected void onCreate(Bundle bundle)
	 {
		 try{
			 super.onCreate(bundle);
			 
			 // Either extra is null when the starting intent omits it; typeName is then shown as
			 // empty text in the title.
			 typeId = getIntent().getStringExtra("typeId");
			 typeName = getIntent().getStringExtra("typeName");
			 myHandler = new MyHandler(this);
			 downloadReceiver = new MyDownloadReceiver(this);
			 IntentFilter intentFilter = new IntentFilter();
			 intentFilter.addAction("com.global.cartoon.module.DOWNLOAD_START");
			 intentFilter.addAction("com.global.cartoon.module.DOWNLOADING");
			 intentFilter.addAction("com.global.cartoon.module.DOWNLOAD_FAILED");

			 intentFilter.addAction("com.global.cartoon.module.DOWNLOAD_VERIFING");
			 intentFilter.addAction("com.global.cartoon.module.DOWNLOAD_VERIFY_FAILED");

			 intentFilter.addAction("com.global.cartoon.module.DOWNLOAD_UNZIPING");
			 intentFilter.addAction("com.global.cartoon.module.DOWNLOAD_UNZIP_FAILED");

			 intentFilter.addAction("com.global.cartoon.module.DOWNLOAD_SUCCESS");

			 registerReceiver(downloadReceiver, intentFilter);
			 initView();
			 new Thread(new Runnable(){
				 @Override
				 public void run()
				 {
					 initLocalData();
				 }
			 }).start();
		 }catch(Exception e){
			 e.printStackTrace();
		 }

	 }
	
	 /**
	  * Follows downloads this screen started: it updates downloadingIds and any visible row, and
	  * on success moves the module to the local section.
	  */
	 static class MyDownloadReceiver extends BroadcastReceiver
	 {

		 final ModuleManagerListActivity activity;

		 MyDownloadReceiver(ModuleManagerListActivity activity)
		 {
			 super();
			 this.activity = activity;
		 }

		 /**
		  * A broadcast is handled only when visibleToUser is true, its typeId equals this
		  * screen's, isUpdate is false and its moduleId is in downloadingIds. A missing typeId
		  * extra makes equals throw, and the catch turns that into false.
		  */
		 private boolean shouldDo(Intent intent)
		 {

			 boolean ret = false;
			 try{
				 boolean visibleToUser = intent.getBooleanExtra("visibleToUser", false);
				 if (!visibleToUser){
					 Log.i(TAG, "visibleToUser");
					 return ret;
				 }
				 String typeId = intent.getStringExtra("typeId");
				 if (!typeId.equals(activity.typeId)){
					 Log.i(TAG, "typeId");
					 return ret;
				 }
				 boolean isUpdate = intent.getBooleanExtra("isUpdate", false);
				 if (isUpdate){
					 Log.i(TAG, "isUpdate");
					 return ret;
				 }
				 String moduleId = intent.getStringExtra("moduleId");
				 if (!activity.downloadingIds.containsKey(moduleId)){
					 Log.i(TAG, "moduleId");
					 return ret;
				 }

				 ret = true;
			 }catch(Exception e){
				 e.printStackTrace();
			 }

			 return ret;
		 }

		 @Override
		 public void onReceive(Context context, Intent intent)
		 {
			 try{
				 Log.i(TAG, "onReceive ==> " + intent.getAction());
				 if (!shouldDo(intent)){
					 return;
				 }
				 String moduleId;
				 int percent;
				 View itemView;
				 String action = intent.getAction();
				 // Start, verifying and unzipping broadcasts pass the filter but change nothing.
				 if ("com.global.cartoon.module.DOWNLOAD_START".equals(action)){

				 }else if ("com.global.cartoon.module.DOWNLOADING".equals(action)){
					 moduleId = intent.getStringExtra("moduleId");
					 percent = intent.getIntExtra("percent", 0);

					 // The percent is stored even when the row is off screen, so the next bind of
					 // that row shows it.
					 activity.downloadingIds.put(moduleId, percent);
					 itemView = activity.pinnedHeaderListView.findViewWithTag(moduleId);
					 if (itemView != null){
						 MyListAdapter.ViewHolder viewHolder = (MyListAdapter.ViewHolder)itemView.findViewById(MyListAdapter.IMAGE_VIEW_ID).getTag();
						 viewHolder.applyButton.setVisibility(View.GONE);
						 viewHolder.applyButton.setEnabled(true);
						 viewHolder.moduleDescTextView.setVisibility(View.GONE);
						 viewHolder.downloadingBar.setVisibility(View.VISIBLE);
						 viewHolder.downloadingBar.setProgress(percent);
					 }
				 }else if ("com.global.cartoon.module.DOWNLOAD_FAILED".equals(action)){
					 // Each failure removes the id and puts the row back to its available state.
					 // The toast shows only when the row is on screen, since it sits inside that
					 // check.
					 moduleId = intent.getStringExtra("moduleId");
					 activity.downloadingIds.remove(moduleId);
					 itemView = activity.pinnedHeaderListView.findViewWithTag(moduleId);
					 if (itemView != null){
						 MyListAdapter.ViewHolder viewHolder = (MyListAdapter.ViewHolder)itemView.findViewById(MyListAdapter.IMAGE_VIEW_ID).getTag();

						 viewHolder.applyButton.setVisibility(View.VISIBLE);
						 viewHolder.applyButton.setEnabled(true);
						 viewHolder.moduleDescTextView.setVisibility(View.VISIBLE);
						 viewHolder.downloadingBar.setVisibility(View.GONE);
						 viewHolder.downloadingBar.setProgress(0);

						 Toast.makeText(context, R.string.download_error, Toast.LENGTH_LONG).show();
					 }
				 }else if ("com.global.cartoon.module.DOWNLOAD_VERIFING".equals(action)){

				 }else if ("com.global.cartoon.module.DOWNLOAD_VERIFY_FAILED".equals(action)){
					 moduleId = intent.getStringExtra("moduleId");
					 activity.downloadingIds.remove(moduleId);
					 itemView = activity.pinnedHeaderListView.findViewWithTag(moduleId);
					 if (itemView != null){
						 MyListAdapter.ViewHolder viewHolder = (MyListAdapter.ViewHolder)itemView.findViewById(MyListAdapter.IMAGE_VIEW_ID).getTag();

						 viewHolder.applyButton.setVisibility(View.VISIBLE);
						 viewHolder.applyButton.setEnabled(true);
						 viewHolder.moduleDescTextView.setVisibility(View.VISIBLE);
						 viewHolder.downloadingBar.setVisibility(View.GONE);
						 viewHolder.downloadingBar.setProgress(0);
						 Toast.makeText(context, R.string.verify_error, Toast.LENGTH_LONG).show();
					 }
				 }else if ("com.global.cartoon.module.DOWNLOAD_UNZIPING".equals(action)){

				 }else if ("com.global.cartoon.module.DOWNLOAD_UNZIP_FAILED".equals(action)){
					 moduleId = intent.getStringExtra("moduleId");
					 activity.downloadingIds.remove(moduleId);
					 itemView = activity.pinnedHeaderListView.findViewWithTag(moduleId);
					 if (itemView != null){
						 MyListAdapter.ViewHolder viewHolder = (MyListAdapter.ViewHolder)itemView.findViewById(MyListAdapter.IMAGE_VIEW_ID).getTag();

						 viewHolder.applyButton.setVisibility(View.VISIBLE);
						 viewHolder.applyButton.setEnabled(true);
						 viewHolder.moduleDescTextView.setVisibility(View.VISIBLE);
						 viewHolder.downloadingBar.setVisibility(View.GONE);
						 viewHolder.downloadingBar.setProgress(0);
						 Toast.makeText(context, R.string.unzip_error, Toast.LENGTH_LONG).show();
					 }
				 }else if ("com.global.cartoon.module.DOWNLOAD_SUCCESS".equals(action)){
					 // The module moves from the online list to the local list in place, and an
					 // empty MESSAGE_UPDATE_LIST then redraws both sections.
					 moduleId = intent.getStringExtra("moduleId");
					 activity.downloadingIds.remove(moduleId);
					 for(int i = 0; i < activity.onlineModuleUIObjs.size(); i++){
						 ModuleUIObj moduleUIObj = activity.onlineModuleUIObjs.get(i);
						 if (moduleUIObj.getModule_id().equals(moduleId)){
							 activity.onlineModuleUIObjs.remove(moduleUIObj);
							 activity.localModuleUIObjs.add(moduleUIObj);
							 activity.myHandler.sendEmptyMessage(MESSAGE_UPDATE_LIST);
						 }
					 }
				 }
			 }catch(Exception e){
				 e.printStackTrace();
			 }
		 }
	 }

	 /**
	  * Unregisters the receiver registered in onCreate.
	  */
	 @Override
	 protected void onDestroy()
	 {
		 super.onDestroy();
		 unregisterReceiver(downloadReceiver);
	 }

	/**
	 * Sets the fade transition before handing the intent to the platform.
	 */
	@Override
	public void startActivity(Intent intent) {
		overridePendingTransition(R.anim.module_activity_fade_in, R.anim.module_activity_fade_out);
		super.startActivity(intent);
	}

}
