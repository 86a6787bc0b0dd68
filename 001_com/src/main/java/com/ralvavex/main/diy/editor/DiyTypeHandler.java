/*
 * Manages one source type's categories and core source list for the editor, chosen by the type id
 * given to onCreate. Categories come from the cache at create time, from CategoriesUpdateEvent, or
 * from CheckOnlineTask, while loadState moves from 0 to 1 to 2. Clicks on local sources send add,
 * insert or remove commands through DiyCommandSender and mark them pending. The returning
 * SorceCommandsEvent is applied in applyCommands, which updates the list and notifies
 * DiyTypeListeners. Type 1 also registers a SenceTypeWatcher until onDestroy.
 */
package com.ralvavex.main.diy.editor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYCommand;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DIYType;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.presenter.BasePresenter;
import com.ralvavex.main.diy.presenter.DiyCommandSender;
import com.ralvavex.main.diy.download.DiyTrackingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DiyTypeHandler extends BasePresenter {

	int loadState = 0; // 0未加载、1加载中、2加载完成
	DIYType type;

	/**
	 * Sources whose add or insert was sent but not yet confirmed; a second click on one sends
	 * nothing. Entries leave on a confirming action-0 or an action-2 command.
	 */
	private Set pendingSorces = new HashSet();
	/**
	 * Synchronized so listeners can be added from any thread; notifyRefresh and
	 * notifyCategoriesUpdated iterate over a copy.
	 */
	private Set listeners;
	private SenceTypeWatcher typeOneWatcher;

	/**
	 * Distinct from getContext(); only the tracking calls read it, so setContext must run before
	 * clicks are reported.
	 */
	private Context context = null;

	public DiyTypeHandler() {
		listeners = Collections.synchronizedSet(new HashSet());
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected void onStateChanged(boolean init) {

	}

	@Override
	protected void onCreate(Object... params) {
		// params[0] is the type id, which must already be a key of getTypes().
		Integer typeId = (Integer) params[0];
		type = (DIYType) getTypes().get(typeId);
		List<DIYCategory> categories = DiyDataUtil.getInstance().getCategoriesCache(
				getContext(), type.getTypeId());
		// A non-empty cache marks the type loaded, so startCheckOnline will not fetch.
		if (categories != null && categories.size() > 0) {
			DiyDataUtil.getInstance().combineCategorys(type, categories);
			loadState = 2;
		}
		register(this, 10);

		if (type.getTypeId() == 1) {
			typeOneWatcher = new SenceTypeWatcher(this);
			register(typeOneWatcher);
		}
	}

	@Override
	protected void onDestroy() {
		unregister(this);
		if (typeOneWatcher != null) {
			unregister(typeOneWatcher);
			typeOneWatcher = null;
		}
	}

	public int getTypeId() {
		return type.getTypeId();
	}

	public List getCoreSorces() {
		return this.type.getCoreSorces();
	}

	public List getCategories() {
		return type.getCategoriesCopy();
	}

	/**
	 * Sources of other types are ignored; online sources go to routeSorceClick and local ones
	 * toggle in the core list, and each path then records a tracking event.
	 */
	public void handleSorceClick(DIYSorceNew sorce) {
		if (sorce.getType_id() != type.getTypeId()) {
			return;
		}
		if (DiyDataUtil.getInstance().isOnlineSorce(sorce)) {
			this.routeSorceClick(sorce);
			reportOnlineClick(sorce);
		} else {
			toggleCoreSorce(sorce);
			reportLocalClick(sorce);
		}
	}

	public void addListener(DiyTypeListener listener) {
		listeners.add(listener);
	}

	final void notifyRefresh() {
		for (Iterator iterator = new ArrayList(listeners).iterator(); iterator.hasNext();) {
			DiyTypeListener listener = (DiyTypeListener) iterator.next();
			listener.onRefresh();
		}
	}

	void notifyCategoriesUpdated(List c) {
		for (Iterator iterator = new ArrayList(listeners).iterator(); iterator.hasNext();) {
			DiyTypeListener listener = (DiyTypeListener) iterator.next();
			listener.onCategoriesUpdated(c);
		}
	}

	private void notifyCategoriesLoaded(List c) {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			DiyTypeListener listener = (DiyTypeListener) iterator.next();
			listener.onCategoriesLoaded(c);
		}
	}

	private void notifyCoreSorcesChanged(List add, List delete) {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			DiyTypeListener listener = (DiyTypeListener) iterator.next();
			listener.onCoreSorcesChanged(add, delete);
		}
	}

	private void notifyCoreFull() {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			DiyTypeListener listener = (DiyTypeListener) iterator.next();
			listener.onCoreFull();
		}
	}

	public void removeListener(DiyTypeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * createPackageContext succeeds only when the source's package is installed. If it resolves, a
	 * PackageMissingEvent naming the package is posted; if not, a CategoryChangedEvent with the
	 * stored category is posted, which the presenter turns into a download request.
	 */
	private void routeSorceClick(DIYSorceNew sorce) {
		boolean isMissingOnline = false;
		try {
			getContext().createPackageContext(sorce.getSrc_package_name(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			isMissingOnline = true;
		}
		if (!isMissingOnline) {
			PackageMissingEvent event = new PackageMissingEvent(this);
			event.packageName = sorce.getSrc_package_name();
			post(event);
		} else {
			CategoryChangedEvent event = new CategoryChangedEvent();
			event.setTypeId(type.getTypeId());
			DIYCategory category = new DIYCategory(sorce.getCategory_id(), null,
					null);

			List categorys = type.getCategories();
			DIYCategory c = (DIYCategory) categorys.get(categorys
					.indexOf(category));

			event.setCategory(c);
			post(event);
		}
	}

	/**
	 * Acts only when the event holds this type; change is judged before the merge, e.g. cached [A,
	 * B] and event [B, C] make C new, so onRefresh then onCategoriesLoaded([B, C]).
	 */
	public void onEvent(CategoriesUpdateEvent event) {
		if (event.getCategories().containsKey(type.getTypeId())) {
			List c = (List) event.getCategories().get(type.getTypeId());

			boolean isContentChange = false;
			if (!type.getCategories().containsAll(c)) {
				isContentChange = true;
			}
			DiyDataUtil.getInstance().combineCategorys(type, c);

			if (isContentChange) {
				notifyRefresh();
			}
			notifyCategoriesLoaded(c);
		}
	}

	/**
	 * Setting 1 before the thread starts keeps a second call from starting another fetch; states 1
	 * and 2 do nothing.
	 */
	public void startCheckOnline() {
		if (loadState == 0) {
			loadState = 1;
			new Thread(new CheckOnlineTask(this)).start();
		}
	}

	public void onEvent(SorceCommandsEvent event) {
		if (event.getCommands().containsKey(type.getTypeId())) {
			List c = (List) event.getCommands().get(Integer.valueOf(type.getTypeId()));
			applyCommands(c);
		}
	}

	/**
	 * Every DataReadyEvent reaches listeners as onCoreFull.
	 */
	public void onEvent(DataReadyEvent event) {
		notifyCoreFull();
	}

	public boolean isLoaded() {
		return loadState == 2;
	}

	/**
	 * A category without an online package name counts as installed; otherwise the package must
	 * resolve.
	 */
	public boolean isPackInstalled(DIYCategory category) {
		if (!TextUtils.isEmpty(category.getOnline_sorce_package_name())) {
			try {
				getContext().createPackageContext(
						category.getOnline_sorce_package_name(), 0);
			} catch (PackageManager.NameNotFoundException e) {

				return false;
			}
		}
		return true;
	}

	/**
	 * Nets a batch into added and deleted lists: action 0 adds, action 1 deletes, and opposite
	 * actions on one source cancel, e.g. add X, remove X, add Y gives add [Y] and delete [].
	 */
	private void applyCommands(List commands) {
		List add = new ArrayList();
		List delete = new ArrayList();
		for (int i = 0; i < commands.size(); i++) {
			DIYCommand command = (DIYCommand) commands.get(i);
			switch (command.getAction()) {
			case 0:
				DIYSorceNew sorce = DiyDataUtil.getInstance().findDiySorce(
						type, command.getSorceId());
				if (sorce == null) {
					break;
				}
				if (delete.contains(sorce)) {
					delete.remove(sorce);
				} else if (!add.contains(sorce)) {
					add.add(sorce);
					pendingSorces.remove(sorce);
				}
				break;
			case 1:
				DIYSorceNew removed = DiyDataUtil.getInstance().findDiySorce(
						type, command.getSorceId());
				if (removed == null) {
					break;
				}
				if (add.contains(removed)) {
					add.remove(removed);
				} else if (!delete.contains(removed)) {
					delete.add(removed);
				}
				break;

			// Action 2 only clears the pending mark, so the same source can be clicked again.
			case 2:
				DIYSorceNew pending = DiyDataUtil.getInstance().findDiySorce(
						type, command.getSorceId());
				if (pending == null) {
					break;
				}
				pendingSorces.remove(pending);
				break;
			}
		}
		// With nothing netted the list stays as it is and no listener is called.
		if (add.size() == 0 && delete.size() == 0) {
			return;
		}
		// Added sources are removed first so re-adding moves them to the end instead of
		// duplicating, e.g. [A, B] with add [A] becomes [B, A].
		type.getCoreSorces().removeAll(add);
		type.getCoreSorces().removeAll(delete);
		type.getCoreSorces().addAll(add);
		notifyCoreSorcesChanged(add, delete);
	}

	/**
	 * Runs under this handler's lock and the pendingSorces lock. A listed source is removed,
	 * unless it is the only one and the type cannot be empty; then a TypeIdEvent asks the view for
	 * a hint. A source that is neither listed nor pending is sent, and single-choice types first
	 * remove their current first entry.
	 */
	private synchronized void toggleCoreSorce(DIYSorceNew sorce) {
		synchronized (pendingSorces) {
			try {
				TypeIdEvent command;
				if (type.getCoreSorces().contains(sorce)) {
					if ((type.getCoreSorces().size() == 1)
							&& (!type.isCanBeEmpty())) {
						command = new TypeIdEvent();
						command.setTypeId(type.getTypeId());
						post(command);
					} else {
						DiyCommandSender.removeSorce(sorce);
					}
				} else if (!pendingSorces.contains(sorce)) {
					if (type.getTypeId() == 1
							&& type.getCoreSorces().size() >= 10) {
						// Type 1 is capped at ten, e.g. with 10 entries CoreSorceFullEvent is
						// posted and nothing is sent.
						post(new CoreSorceFullEvent(this));
					} else {
						if ((type.getCoreSorces().size() > 0)
								&& (!type.isMultiple())) {
							DIYSorceNew theSorce = (DIYSorceNew) (type.getCoreSorces())
									.get(0);
							DiyCommandSender.removeSorce(theSorce);
						}
						// The type picks insert or add; either way the source stays pending until
						// a command confirms or drops it.
						if (type.isShouldInsert()) {
							DiyCommandSender.insertSorce(sorce);
							pendingSorces.add(sorce);
						} else {
							DiyCommandSender.addSorce(sorce);
							pendingSorces.add(sorce);
						}
					}
				}
			} catch (Exception e) {
				// If a send throws, the source is not marked pending, so it can be clicked again.
				e.printStackTrace();
			}
		}
	}

	/**
	 * The same click goes to the async and direct tracking calls; the direct one also carries the
	 * category id as its value.
	 */
	private void reportOnlineClick(DIYSorceNew sorce) {
		String typename = DiyTrackingHelper.getDeadTypeName(context,
				sorce.getType_id());
		DiyTrackingHelper.trackEventAsync(context, "DIY\u7f16\u8f91\u9875",
				typename, "\u70b9\u51fbDIY\u5728\u7ebf\u8d44\u6e90",
				sorce.getSrc_package_name());
		DiyTrackingHelper.trackEvent(context, "DIY\u7f16\u8f91\u9875",
				"\u70b9\u51fbDIY\u5728\u7ebf\u8d44\u6e90",
				sorce.getSrc_package_name(), Long.valueOf(sorce.getCategory_id()));
	}

	private void reportLocalClick(DIYSorceNew sorce) {
		String typename = DiyTrackingHelper.getDeadTypeName(context,
				sorce.getType_id());
		String eventName = "\u70b9\u51fbDIY\u672c\u5730\u8d44\u6e90";
		// Type-1 sources with category -1 are reported under their own event name.
		if (sorce.getType_id() == 1
				&& sorce.getCategory_id() == -1) {
			eventName = "\u70b9\u51fb\u81ea\u5b9a\u4e49\u80cc\u666f";
		}
		DiyTrackingHelper.trackEventAsync(context, "DIY\u7f16\u8f91\u9875",
				typename, eventName, sorce.getSrc_package_name());
		DiyTrackingHelper.trackEvent(context, "DIY\u7f16\u8f91\u9875",
				eventName, sorce.getSrc_package_name(), Long.valueOf(sorce.getCategory_id()));
	}

}
