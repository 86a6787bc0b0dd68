/*
 * Shows a pull-to-refresh list of Subject entries, each opening DesignerThemesActivity when
 * tapped. loadData starts SubjectLoadThread, and SenceIdLoader when DesignerStore asks for it, on
 * their own threads; results come back as messages to handleMessage, which changes the shared
 * subjects list in place and refreshes the view. Digg counts and states are redrawn on the item
 * view tagged with the Subject, both from handler messages and from ObjectHolder events posted on
 * the default EventBus. Registration with the bus happens in onCreate and is undone in onDestroy,
 * and onCreateView keeps one root view for the fragment's life.
 */
package com.evmeria.lock.ui.diy;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evmeria.lock.data.DesignerStore;
import com.evmeria.lock.data.ThemeDataFacade;
import com.evmeria.lock.model.Subject;
import com.evmeria.lock.ui.DesignerThemesActivity;
import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.adapter.DesignerAdapter;
import com.evmeria.lock.ui.refreshlist.PullToRefreshListView;
import com.evmeria.lock.ui.view.DesignerItemLayout;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.ToastUtil;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.ralvavex.main.data.ObjectHolder;
import com.ralvavex.screen.lock.screenlock.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The fragment is the click listener for its own list view.
 */
public class DesignPage extends BaseFragment implements AdapterView.OnItemClickListener {

    private PullToRefreshListView pullRefreshList;
    private ListView listView = null;
    private DesignerAdapter adapter = null;
    private ProgressBarView progressBar = null;
    private AnimationAdapter animationAdapter;
    private View emptyView;
    ThemeDataFacade themeDataFacade = null;
    boolean isLoading = false;
    boolean hasMore = true;
    /**
     * Given to DesignerAdapter in onCreate, so handleMessage changes it in place and then notifies
     * the adapter instead of building a new one.
     */
    final ArrayList subjects = new ArrayList();
    /**
     * When false, the message that asks for a reload is ignored.
     */
    boolean autoRefresh = true;
    /**
     * Inflated once and kept, so later onCreateView calls reuse it with its found views and
     * listeners.
     */
    View rootView;

    public DesignPage() {
    }

    /**
     * Reads the resource ids from designer_bgs and builds, for each id, a file path named after
     * the resource entry under the app's external Pictures directory; BlurBackgroundTask gets both
     * arrays on a new thread.
     */
    private void loadBackgrounds() {
        TypedArray typedarray = getResources().obtainTypedArray(R.array.designer_bgs);
        int[] resIds = new int[typedarray.length()];
        for (int i = 0; i < resIds.length; i++) {
            resIds[i] = typedarray.getResourceId(i, 0);
        }
        // The typed array is recycled once the ids are copied out, as Android requires.
        typedarray.recycle();
        File files[] = new File[resIds.length];
        for (int j = 0; j < resIds.length; j++) {
            try {
                // If this throws, the entry stays null and the loop goes on with the next id.
                files[j] = new File((new StringBuilder()).append(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)).append(File.separator).append(getResources().getResourceEntryName(resIds[j])).toString());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        (new Thread(new BlurBackgroundTask(this, files, resIds))).start();
    }

    /**
     * The first call attaches the AlphaInAnimationAdapter that wraps adapter, giving it the list
     * view first; later calls only notify the inner adapter.
     */
    private void updateListView() {
        if (subjects == null)
            listView.setAdapter(null);
        else if (listView.getAdapter() == null) {
            animationAdapter.setAbsListView(listView);
            listView.setAdapter(animationAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showNetworkDialogs() {
        ((LockMainActivity) activity).showNetworkDialogs();
    }

    /**
     * Sends two analytics events that carry the subject's name.
     */
    private void reportSubjectClick(Subject subject) {
        Analytics.reportEvent(getContext(), "\u9501\u5c4f\u5546\u5e97", "Club",
                "\u70b9\u51fb\u8bbe\u8ba1\u5e08\u4e13\u9898", subject.name);
        Analytics.reportEvent(getContext(), "\u9501\u5c4f\u5546\u5e97", "\u70b9\u51fb\u8bbe\u8ba1\u5e08\u4e13\u9898", subject.name, (Long) null);
    }

    @Override
    public String getTitle() {
        return "Club";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A reused root view may still be attached to an earlier container, and adding a view that
        // has a parent throws, so it is detached first.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            // Do the inflation
            rootView = inflater.inflate(R.layout.subject_page, container, false);
            pullRefreshList = (PullToRefreshListView) rootView
                    .findViewById(R.id.pull_refresh_list);
            pullRefreshList.setOnRefreshListener(new PullReloadListener(this));
            listView = pullRefreshList.getRefreshableView();
            listView.setOnItemClickListener(this);

            // The divider is transparent, so only its height from the dimension resource separates
            // the items.
            listView.setDivider(getResources().getDrawable(R.drawable.transparent));
            listView.setDividerHeight(getResources().getDimensionPixelOffset(
                    R.dimen.subject_list_divider_height));
            emptyView = rootView.findViewById(R.id.rl_empty);
            emptyView.setOnClickListener(new ReloadClickListener(this));
            // The list shows emptyView whenever the adapter has no items, and a tap on it goes to
            // ReloadClickListener.
            listView.setEmptyView(emptyView);

            progressBar = (ProgressBarView) rootView
                    .findViewById(R.id.pb_wait);
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here, before any view exists, so updateListView can attach it as soon as data
        // arrives.
        adapter = new DesignerAdapter(activity, subjects, DesignerStore.getInstance(activity));
        animationAdapter = new AlphaInAnimationAdapter(adapter);
        themeDataFacade = new ThemeDataFacade(activity);

        // Needed for onEventMainThread to receive ObjectHolder events.
        EventBus.getDefault().register(this);

        loadBackgrounds();
    }

    @Override
    public void loadData(boolean initialLoad) {
        // A load already under way makes the call return without starting threads.
        if (isLoading) {
            return;
        }

        // The spinner only shows when there is nothing on screen; a reload of a full list keeps
        // the old items visible.
        if (subjects == null || subjects.size() == 0) {
            showLoading(true);
        }
        // The flag is passed on to SubjectLoadThread.
        new SubjectLoadThread(this, initialLoad).start();

        if (DesignerStore.getInstance(activity).needsSenceIdLoad()) {
            new Thread(new SenceIdLoader(this)).start();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onVisibilityChanged(boolean flag) {
        if (viewCreated && isAdded() && flag && subjects != null
                && subjects.size() == 0) {

        }
    }

    /**
     * With true the spinner shows and the empty view hides; with false the spinner hides and the
     * empty view shows again only if subjects is still empty.
     */
    public void showLoading(boolean flag) {
        if (flag) {
            progressBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            if (subjects == null || subjects.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Every case returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what)
        {
            // Puts the Collection carried in message.obj in place of the current subjects, redraws
            // the list and ends both the spinner and any pull refresh.
            case 73729: {
                subjects.clear();
                subjects.addAll((Collection) message.obj);
                updateListView();
                showLoading(false);
                if (pullRefreshList != null) {
                    pullRefreshList.onRefreshComplete();
                }
                break;
            }

            // Reloads with a toast only when autoRefresh is on and no pull refresh is in progress.
            case 73731: {
                if (autoRefresh && !pullRefreshList.isRefreshing()) {
                    ToastUtil.getInstance(activity).show(getString("lab_is_refreshing"));
                    loadData(false);
                }
                break;
            }

            // Ends loading and refresh without touching the data.
            case 73732: {
                showLoading(false);
                if (pullRefreshList != null) {
                    pullRefreshList.onRefreshComplete();
                }
                break;
            }

            case 73730: {
                // Asks the host activity to show its network dialogs before ending the loading
                // state.
                showNetworkDialogs();
                showLoading(false);
                if (pullRefreshList != null) {
                    pullRefreshList.onRefreshComplete();
                }
                break;
            }

            // Item views are tagged with their Subject, so the view for message.obj is found by
            // tag and its digg text is set from DesignerStore, keyed by the subject id as a
            // string.
            case 73733: {
                View v = listView.findViewWithTag(message.obj);
                if (v != null) {
                    ((DesignerItemLayout) v).getDiggButton().setDiggNumText("" + DesignerStore.getInstance(activity).getDiggCount("" + ((Subject) (message.obj)).id));
                }
                break;
            }
        }

        return false;
    }

    /**
     * Runs on the main thread for each ObjectHolder posted on the bus; the holder's value must be
     * a Subject that tags an item view. Digg state 1 or 4 clears the button's selection, 2 or 3
     * sets it, and any other value leaves it as it is. Any exception, such as a value that is not
     * a Subject, is printed and dropped.
     */
    public void onEventMainThread(ObjectHolder holder) {
        try {
            View v = listView.findViewWithTag(holder.getValue());
            if (v != null) {
                DesignerItemLayout card = (DesignerItemLayout) v;
                card.getDiggButton().setDiggNumText("" + DesignerStore.getInstance(activity).getDiggCount("" + ((Subject) (holder.getValue())).id));
                int diggState = DesignerStore.getInstance(activity).getDiggState("" + ((Subject) (holder.getValue())).id);
                if (diggState == 4 || diggState == 1) {
                    card.getDiggButton().setSelected(false);
                } else if (diggState == 2 || diggState == 3) {
                    card.getDiggButton().setSelected(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The click position counts header rows, so they are subtracted; with one header, position
        // 1 maps to adapter item 0.
        Subject subject = adapter
                .getThemeAt(i - (listView.getHeaderViewsCount()));
        Intent intent = new Intent(activity, DesignerThemesActivity.class);
        Bundle bundle = new Bundle();
        // DesignerThemesActivity gets type 1 together with the subject's id, url and name.
        bundle.putInt("type", 1);
        bundle.putInt("connect_id", subject.id);
        bundle.putString("url", subject.url);
        bundle.putString("subject_name", subject.name);
        intent.putExtras(bundle);
        startActivity(intent);

        // Reported after the activity is started.
        reportSubjectClick(subject);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in onCreate, so no further events reach the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


}
