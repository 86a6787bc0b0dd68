/*
 * Shows the installed lock-screen themes in a three-column pull-to-refresh grid and keeps that
 * grid in step with theme status messages. A LocalThemeLoadThread fills the shared themeList in
 * the background and posts 4097, which handleMessage answers by attaching or refreshing the
 * adapter and ending the spinners. Status messages update single cells, or add, remove and re-sort
 * entries. The adapter has mode 1 for normal browsing and mode 2 for selection: a long press
 * enters selection, and hiding the page, the overlay check or a list of two or fewer themes
 * returns to mode 1. The adapter is built in onCreate, the views in onCreateView, and
 * onActivityCreated wires the two together.
 */
package com.evmeria.lock.ui.diy;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.database.LocalThemeLoader;
import com.evmeria.lock.listener.ScrollLoadListener;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.model.ThemeReference;
import com.evmeria.lock.ui.adapter.ThemeManagerAdapter;
import com.evmeria.lock.ui.refreshlist.Mode;
import com.evmeria.lock.ui.refreshlist.PullToRefreshGridView;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.UpdateChecker;
import com.ralvavex.main.data.SenceEvent;
import com.ralvavex.screen.lock.screenlock.R;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

public class LocalThemeFragment extends BaseFragment implements AdapterView.OnItemLongClickListener {
    /*************************变量定义*****************************/
    private PullToRefreshGridView refreshGrid = null;
    GridView gridView = null;
    ThemeManagerAdapter themeAdapter = null;

    /**
     * Shared with the adapter. LocalThemeLoadThread clears and refills it, and install and
     * uninstall messages edit it in place.
     */
    final ArrayList<ThemeReference> themeList = new ArrayList<ThemeReference>();
    /**
     * LocalThemeLoadThread sets this at the start of run and clears it at the end; loadData reads
     * it so it does not start a second load.
     */
    boolean isLoading = false;
    private ScrollLoadListener imageScrollListener = null;
    /**
     * Created in onActivityCreated and used to format download progress.
     */
    private DecimalFormat percentFormat = null;
    private ImageLoaderHelper themeManager;
    /**
     * Created lazily, on the first pass of onVisibilityChanged that finds the list empty.
     */
    private LocalThemeLoader localThemeLoader;
    private ProgressBarView loadingView;

    /*************************函数定义*****************************/
    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    public String getTitle() {
        return "本地";
    }

    /**
     * Returns true only when it has just left selection mode; otherwise it returns false and
     * leaves the mode unchanged.
     */
    @Override
    public boolean isOverlayEnabled() {
        boolean b = false;
        // 处于选择模式时先退出选择模式
        if (themeAdapter.getMode() == 2) {
            themeAdapter.setMode(1);
            b = true;
        }
        return b;
    }

    /**
     * The cached root view is reused across onCreateView calls, so the grid and its listeners are
     * built only once.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Before reuse the view is detached from its old parent, because Android will not add a
        // view that already has a parent.
        if (rootView != null) {
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_themes_layout, container, false);
        refreshGrid = (PullToRefreshGridView) rootView.findViewById(R.id.pull_refresh_grid);
        refreshGrid.setTag("local");
        // Only a pull from the top of the grid triggers a refresh.
        refreshGrid.setMode(Mode.PULL_FROM_START);
        refreshGrid.setOnRefreshListener(new LocalRefreshListener(this));
        gridView = refreshGrid.getRefreshableView();
        gridView.setLongClickable(true);
        gridView.setNumColumns(3);
        // A long press goes to onItemLongClick, which may switch the adapter into selection mode.
        gridView.setOnItemLongClickListener(this);
        gridView.setSelector(getResources().getDrawable(R.drawable.transparent));

        loadingView = (ProgressBarView) rootView.findViewById(R.id.pb_wait);
        gridView.setOnItemClickListener(new LocalThemeClickListener(this));
        return rootView;
    }

    @Override
    public void onPageIndexChanged(int currentSelectedIndex) {
        // Returns to normal mode when the new index equals R.id.btn_confirm, then lets the base
        // class handle the change.
        if (currentSelectedIndex == R.id.btn_confirm) {
            themeAdapter.setMode(1);
        }
        super.onPageIndexChanged(currentSelectedIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeManager = ImageLoaderHelper.getInstance(activity);
        // Built here, before onActivityCreated hands it to the scroll listener, and kept for the
        // fragment's lifetime.
        themeAdapter = new ThemeManagerAdapter(activity, themeList, themeManager);
        // Button taps inside a cell go to LocalThemeItemListener, and mode changes go to
        // LocalThemeSelectionListener.
        themeAdapter.setItemClickListener(new LocalThemeItemListener(this));
        themeAdapter.setModeListener(new LocalThemeSelectionListener(this));
    }

    /**
     * The first checkUpdate argument depends on whether ThemeRepository.themeCache is empty. This
     * runs after each load and after each install.
     */
    final void refreshUpdateStatus() {
        // 查询更新
        if (ThemeRepository.themeCache.size() == 0) {
            UpdateChecker.getInstance().checkUpdate(true, false);
        } else {
            UpdateChecker.getInstance().checkUpdate(false, false);
        }
    }

    private void updateAdapter() {
        // With no themes the grid is given no adapter at all. Otherwise the adapter is attached on
        // the first call and only notified on later calls.
        if (themeList.size() == 0) {
            gridView.setAdapter(null);
        } else {
            Log.d(getSimpleTag(), "notifyDataSetChanged->setAdapter");
            if (gridView.getAdapter() == null) {
                gridView.setAdapter(themeAdapter);
                themeAdapter.notifyDataSetChanged();
            } else {
                themeAdapter.notifyDataSetChanged();
            }
        }
    }

    void applyTheme(ThemeInfo info) {
        // Passes the host activity and the theme to ThemeManager.clearTheme.
        // LocalThemeItemListener calls this for the delete flag.
        ThemeManager.getInstance().clearTheme(activity, info);
    }

    void onThemeSelected(ThemeInfo info) {
    }

    @Override
    public void loadData(boolean append) {
        Log.d(getSimpleTag(), "loadData()");
        // Does nothing while a load is running. append only decides whether the spinner appears;
        // the pull listener passes false, so a pull shows no spinner.
        if (!isLoading) {
            if (append) {
                showLoading(true);
            }
            // Each call starts a new thread, and the result comes back as message 4097.
            new LocalThemeLoadThread(this).start();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Paired with removeListener in onDestroy. The two must stay together.
        ThemeManager.getInstance().addListener(handler);
        // The same ScrollLoadListener is shared by the handler and the adapter, handed to the
        // adapter, and set as the grid's scroll listener.
        imageScrollListener = new ScrollLoadListener(handler, themeAdapter, "", false);
        imageScrollListener.attach(gridView, getMainView());
        refreshGrid.setFloatView(getMainView());
        themeAdapter.setListView(gridView);
        themeAdapter.setScrollListener(imageScrollListener);
        themeAdapter.setMode(1);
        gridView.setOnScrollListener(imageScrollListener);

        // The "#%" pattern multiplies by 100 and prints no decimals, so 0.25 becomes "25%".
        percentFormat = new DecimalFormat("#%");
        // A registration failure, such as registering twice, is printed and ignored so that setup
        // continues.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base class runs last, after the handler, the adapter and the scroll listener are
        // wired.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Does nothing until the view has been created.
        if (viewCreated) {
            // Hiding the page leaves selection mode.
            if ((!visible) && (themeAdapter != null)) {
                if (themeAdapter.getMode() == 2) {
                    themeAdapter.setMode(1);
                }
            } else if (null == themeList || 0 == themeList.size()) {
                if (localThemeLoader == null) {
                    localThemeLoader = new LocalThemeLoader(ThemeRepository.context);
                }
                try {
                    localThemeLoader.load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getUserVisibleHint() && themeList != null && themeList.size() != 0 && dataLoaded == false) {
                }
            }
        }
    }

    /**
     * The null check covers calls made before onCreateView has found the view.
     */
    public void showLoading(boolean show) {
        if (loadingView != null) {
            if (show) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages 513 and 514 both go to updateMainPage with arg1; they differ only in the flag
        // passed.
        switch (msg.what) {
            case 513:
                updateMainPage(false, msg.arg1);
                break;
            case 514:
                updateMainPage(true, msg.arg1);
                break;
            case 4097:// 数据加载完成
                // After a load, the adapter is attached or refreshed, the spinner is hidden and
                // the pull-to-refresh state is ended.
                updateAdapter();
                showLoading(false);
                if (refreshGrid != null) {
                    refreshGrid.onRefreshComplete();
                }
                break;
            // 下载、安装状态消息
            case 90113:
            case 90114:
            case 90115:
            case 90116:
            case 90117:
            case 90118:
            case 90119:
            case 90120:
            case 90122:
            case 90123:
                handleThemeMessage(msg);
                break;
            default:
                break;
        }
        // Returns false for every message.
        return false;
    }

    /**
     * Treats msg.obj as a package name. A missing obj throws inside the try, and an unknown
     * package gives no theme; either way info stays null and the message is dropped.
     */
    private void handleThemeMessage(Message msg) {
        ThemeInfo info = null;
        String pkgName = null;
        try {
            pkgName = msg.obj.toString();
            info = ThemeRepository.getTheme(pkgName);
        } catch (Exception e) {
        }
        if (null == info) {
            return;
        }
        switch (msg.what) {
            case 90113:
                // Message 90113 hides the update flag on that theme's cell and refreshes the
                // cell's button text.
                themeAdapter.hideChildView(info.packageName, R.id.img_update_flag);
                themeAdapter.setButtonText(info);
                break;
            case 90114: {// 下载进度
                // Divides arg1 by arg2 as a double, so 3 and 12 give 0.25, shown as "25%". A zero
                // arg2 does not throw; it gives infinity or NaN.
                double d = msg.arg1 * 1.0 / msg.arg2;
                String progress = percentFormat.format(d);
                themeAdapter.setProgressText(info, progress);
                break;
            }
            case 90115:
            case 90116:
            case 90118:
                // These three messages show the update flag again.
                themeAdapter.showChildView(info.packageName, R.id.img_update_flag);
                themeAdapter.setButtonText(info);
                break;
            case 90117:
                themeAdapter.setButtonText(info);
                break;
            case 90119: {// 安装
                // The theme is added only if it is not already listed, by ThemeReference equality,
                // and AppUtils.hasMatchingMetaData accepts the package. The theme is then fetched
                // again before it is added.
                if (!themeList.contains(new ThemeReference(info)) && AppUtils.hasMatchingMetaData(pkgName)) {
                    ThemeInfo themeItem = ThemeRepository.getTheme(pkgName);
                    if (themeItem != null) {
                        themeList.add(new ThemeReference(themeItem));
                        // The list is re-sorted with ORDER so the new entry takes its place, and
                        // the update status is checked again.
                        Collections.sort(themeList, ThemeReference.ORDER);
                        themeAdapter.notifyDataSetChanged();
                        refreshUpdateStatus();
                        Log.d(getSimpleTag(), "notifyDataSetChanged->MSG_INSTALLED");
                    }
                }
            }
            break;
            case 90120: {// 卸载
                ThemeReference item = new ThemeReference(info);
                if (themeList.contains(item)) {
                    themeList.remove(item);
                    Log.d(getSimpleTag(), "notifyDataSetChanged->MSG_UNINSTALLED");
                    themeAdapter.notifyDataSetChanged();
                }
                // This check runs even when nothing was removed. Two or fewer themes force normal
                // mode: with three themes, one uninstall leaves two and ends selection.
                if (themeList.size() <= 2) {
                    themeAdapter.setMode(1);
                }
            }
            break;
            case 90122:
                // Message 90122 rebinds every entry to fresh theme data.
                refreshThemeList();
                break;
            default:
                break;
        }
    }

    /**
     * EventBus calls this on the main thread because of the method's name. It updates only the
     * visible cells: positions 6 to 14 give nine updates.
     */
    public void onEventMainThread(SenceEvent event) {
        int firstPosition = gridView.getFirstVisiblePosition();
        int lastPosition = gridView.getLastVisiblePosition();
        int shownCount = lastPosition - firstPosition + 1;
        for (int i = 0; i < shownCount; i++) {
            themeAdapter.updateItemStatus(gridView, firstPosition + i);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
        // Selection mode needs more than one theme. Returning true consumes the long press even
        // when the mode does not change.
        if (themeList.size() > 1) {
            themeAdapter.setMode(2);
        }
        return true;
    }

    /**
     * Rebinds each entry to the latest ThemeInfo and leaves entries with no match unchanged. It
     * then re-sorts so the order reflects the new data.
     */
    private void refreshThemeList() {
        // The size is read once, which is safe because the loop only rebinds entries and never
        // adds or removes any.
        int size = themeList.size();
        for (int i = 0; i < size; i++) {
            ThemeReference item = themeList.get(i);
            ThemeInfo info = ThemeRepository.getTheme(item.packageName);
            if (info != null) {
                item.bindInfo(info);
            }
        }
        Collections.sort(themeList, ThemeReference.ORDER);
        // updateAdapter also attaches the adapter if the grid has none yet.
        updateAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages, then undoes the listener and EventBus registrations made in
        // onActivityCreated.
        handler.removeCallbacksAndMessages(null);
        ThemeManager.getInstance().removeListener(handler);
        EventBus.getDefault().unregister(this);
    }
}
