/*
 * Drives the scene editor screen. onCreate shows loading, subscribes to events and starts
 * DiyInitTask on a new thread. Event handlers then rebuild the core source lists and forward
 * results to the DiyEditorView. type is the type-1 entry set by DiyInitTask, and currentSorce is
 * the selected source used by previous/next navigation. Saving goes through captureThumbnail,
 * which queues ThumbnailTask on the engine queue; that chain ends in saveThumbnail and a scene
 * save.
 */
package com.ralvavex.main.diy.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ralvavex.view.ViewProxy;
import com.ralvavex.engine.Gdx;
import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYCommand;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DIYType;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.presenter.BasePresenter;
import com.ralvavex.main.diy.presenter.DiyCommandSender;
import com.ralvavex.main.diy.download.DiyUtils;
import com.ralvavex.main.diy.download.DownloadStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DiySenceEditPresenter extends BasePresenter {

	/**
	 * The type-1 entry of getTypes(), set by DiyInitTask; navigation and SorceCommandsEvent read
	 * it, so init must have finished first.
	 */
	DIYType type;
	DiyEditorView view;
	/**
	 * Selected type-1 source; null until a TypeSorcesEvent, an action-4 command or navigation sets
	 * it.
	 */
	private DIYSorceNew currentSorce;

	@Override
	protected void onDestroy() {
		view = null;
		unregister(this);
	}

	@Override
	protected void onCreate(Object... params) {
		// params[0] must be the DiyEditorView; onLoading is called before the init thread starts.
		view = (DiyEditorView) params[0];
		view.onLoading();
		register(this);
		new Thread(new DiyInitTask(this)).start();
	}

	/**
	 * The handler is registered before the request is sent, so the reply cannot arrive unheard; a
	 * failed send is only printed and the handler stays registered.
	 */
	public void requestConfig(final ConfigCallback callback) {
		ConfigResultHandler handler = new ConfigResultHandler(this);
		handler.callback = callback;
		register(handler);
		try {
			DiyCommandSender.requestConfig();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStateChanged(boolean autoLoad) {
		view.onLoadingStart(autoLoad);
	}

	/**
	 * Rebuilds every type's core sources from a full command snapshot; all lists are cleared
	 * first, so types absent from the event end empty.
	 */
	public void onEvent(TypeSorcesEvent event) {
		for (Integer key : (Set<Integer>) getTypes().keySet()) {
			((DIYType) getTypes().get(key)).getCoreSorces().clear();
		}
		for (Integer key : (Set<Integer>) event.getCommands().keySet()) {
			List<DIYSorceNew> sorces = new ArrayList<DIYSorceNew>();
			DIYType type = (DIYType) getTypes().get(key);
			List<DIYCommand> commands = (List<DIYCommand>) event.getCommands().get(key);
			for (int i = 0; i < commands.size(); i++) {
				DIYCommand command = commands.get(i);
				// Only action-0 commands contribute, and ids not found for the type are skipped.
				if (command.getAction() != 0) continue;
				DIYSorceNew sorce = DiyDataUtil.getInstance().findDiySorce(type, command.getSorceId());
				if (sorce == null) continue;
				sorces.add(sorce);
			}
			// For type 1 the last found source becomes current, e.g. ids [5, 8] make 8 current; an
			// empty result keeps the previous value.
			if (key == 1 && sorces.size() != 0) {
				currentSorce = sorces.get(sorces.size() - 1);
			}
			type.getCoreSorces().addAll(sorces);
		}
		// After all lists are filled, DataReadyEvent is posted and the view gets type 1's list
		// together with the current source.
		post(new DataReadyEvent(this));
		view.onAccountLoaded();
		List<DIYSorceNew> sorces = ((DIYType) this.getTypes().get(1)).getCoreSorces();
		view.onSourcesChanged(currentSorce, sorces);
	}

	/**
	 * Action 0 selects the clicked source's category in the view; any other action asks for the
	 * large fragment.
	 */
	public void onEvent(SorceClickEvent event) {
		if (event.getAction() == 0) {
			DIYType type = (DIYType) this.getTypes().get(event.getTypeId());
			DIYSorceNew sorce = DiyDataUtil.getInstance().findDiySorce(type, event.getSorceId());
			if (sorce != null) {
				// A probe built from the source's category id is found with indexOf, so the view
				// gets the stored category with its full details.
				DIYCategory category = new DIYCategory(sorce.getCategory_id(), "", "");
				category = (DIYCategory) type.getCategories().get(type.getCategories().indexOf(category));
				view.onCategorySelected(type.getTypeId(), category, sorce);
			}
		} else {
			view.onLargeFragmentRequested();
		}
	}

	public void onEvent(CategoryChangedEvent event) {
		view.onDownloadRequested(event.typeId, event.category);
	}

	public void onEvent(TypeIdEvent event) {
		view.showHint(event.typeId);
	}

	/**
	 * Applies incremental commands: for type 1 any action other than 2 marks the list changed, and
	 * action 4 makes a matching source current.
	 */
	public void onEvent(SorceCommandsEvent event) {
		boolean coreChanged = false;
		int deleteCount = 0;
		for (Integer key : (Set<Integer>) event.getCommands().keySet()) {
			List<DIYCommand> commands = (List<DIYCommand>) event.getCommands().get(key);
			for (int i = 0; i < commands.size(); i++) {
				DIYCommand command = commands.get(i);
				if (key == 1) {
					if (command.getAction() != 2) {
						coreChanged = true;
					}
					if (command.getAction() == 4) {
						// A bare source holding only the id probes the list; the probe itself, not
						// the list element, becomes currentSorce.
						DIYSorceNew sorce = new DIYSorceNew();
						sorce.setSrc_id(command.getSorceId());
						if (type.getCoreSorces().indexOf(sorce) != -1) {
							currentSorce = sorce;
						}
					}
				}
				// Action 2 is counted across all types, e.g. two type-1 and one type-3 action-2
				// commands give onAddFailed(3).
				if (command.getAction() == 2) {
					deleteCount++;
				}
			}
		}
		if (coreChanged) {
			List<DIYSorceNew> sorces = type.getCoreSorces();
			view.onSourcesChanged(currentSorce, sorces);
		}
		if (deleteCount > 0) {
			view.onAddFailed(deleteCount);
		}
	}

	public void onEvent(CoreSorceFullEvent event) {
		view.onCountOverMax();
	}

	/**
	 * ThumbnailTask reposts ThumbnailDelayTask, which reposts ThumbnailApplyTask, so the capture
	 * runs on the third pass through the engine queue; needToUpdate becomes ThumbnailTask.isNew.
	 */
	public void captureThumbnail(final int width, final int height, final boolean needToUpdate) {
		Gdx.app.postRunnable(new ThumbnailTask (this, needToUpdate, width, height));
	}

	// Saves a half-size copy of the current screen and returns its path, or null on failure.
	String saveThumbnail(final int width, final int height) {
		try {
			String path = null;
			// The buffer is rewound so copyPixelsFromBuffer reads from its start; it must hold
			// width*height*4 bytes for ARGB_8888.
			ByteBuffer pixels = ViewProxy.getScreenshot();
			((Buffer) pixels).rewind();
			Bitmap thumbnailBitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			thumbnailBitmap.copyPixelsFromBuffer(pixels);
			Matrix mx = new Matrix();
			// Halving with filtering turns e.g. 720x1280 into 360x640; the full-size bitmap is
			// recycled once the copy exists.
			mx.postScale(0.5f, 0.5f);
			Bitmap result = Bitmap.createBitmap(thumbnailBitmap, 0, 0,
					thumbnailBitmap.getWidth(), thumbnailBitmap.getHeight(), mx, true);
			thumbnailBitmap.recycle();
			File parent = new File(getContext().getExternalFilesDir(null), "diy_sence");
			if (!parent.exists()) {
				parent.mkdirs();
			}
			// Named by the current millisecond time under the app's external files directory in
			// diy_sence.
			File thumbnailFile = new File(parent, System.currentTimeMillis()
					+ ".png");
			FileOutputStream stream = new FileOutputStream(thumbnailFile);
			try {
				result.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			} finally {
				stream.close();
			}
			path = thumbnailFile.getAbsolutePath();

			return path;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Id -1 marks an unsaved scene; ThumbnailApplyTask sets it when saving as new.
	 */
	public boolean isNewSence() {
		return getSence().getId() == -1;
	}

	public String getSenceName() {
		return getSence().getSenceName();
	}

	public void setSenceName(String name) {
		getSence().setSenceName(name);
	}

	/**
	 * Needs at least two sources, and a null current counts as the first; only a select command is
	 * sent, and currentSorce changes later through SorceCommandsEvent action 4.
	 */
	public void selectPrevSorce() {
		if (type.getCoreSorces().size() > 1) {
			if (currentSorce == null) {
				currentSorce = (DIYSorceNew) type.getCoreSorces().get(0);
			}
			int index = type.getCoreSorces().indexOf(currentSorce);
			// At the first entry, or when current is not in the list, nothing is sent.
			if (index != -1 && index != 0) {
				try {
					DiyCommandSender.selectSorce((DIYSorceNew) type.getCoreSorces().get(index - 1));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void selectNextSorce() {
		if (type.getCoreSorces().size() > 1) {
			if (currentSorce == null) {
				currentSorce = (DIYSorceNew) type.getCoreSorces().get(0);
			}
			int index = type.getCoreSorces().indexOf(currentSorce);
			// At the last entry, or when current is not in the list, nothing is sent.
			if (index != -1 && index != type.getCoreSorces().size() - 1) {
				try {
					DiyCommandSender.selectSorce((DIYSorceNew) type.getCoreSorces().get(index + 1));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public boolean hasCoreSorces() {
		// Checks type 2's list, not the type-1 field used elsewhere here.
		return ((DIYType) getTypes().get(2)).getCoreSorces().size() > 0;
	}

	/**
	 * Download state is looked up by the category's download url.
	 */
	public DownloadStatus getCategoryPack(DIYCategory category) {
		return loadCategoryPack(getContext(), category.getDown_url());
	}

	private DownloadStatus loadCategoryPack(Context context, String url) {
		return DiyUtils.getDownloadState(context, url);
	}

	public void downloadPack(DIYCategory category) {
		// The download is named by the category's pack show name and fetched from its download
		// url.
		applyPack(getContext(), category.getSorce_pack_show_name(), category.getDown_url());
	}

	@SuppressLint("NewApi")
	private void applyPack(Context context, String fullName, String url) {
		DiyUtils.startDownload(context, fullName, url);
	}

	public void openMarketPage(DIYCategory category) {
		DiyUtils.openInPlayStore(getContext(), category.getMarket_url());
	}
}
