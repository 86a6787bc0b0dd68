/*
 * Lists options in a dimmed panel dialog with a close button. The constructor copies the options
 * into items and builds a CheckableListAdapter over the given list. It then inflates, fills and
 * wires the views. ItemClickListener and DismissListener read the package-private adapter, items
 * and callback fields.
 */
package com.evmeria.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeria.lock.listener.ChoiceListener;
import com.evmeria.lock.ui.adapter.CheckableListAdapter;
import com.evmeria.lock.util.DrawableSizes;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

/**
 * Dialog listing ChannelOption items. A tap reports the item's value through
 * ChoiceListener.onChosen; any close reports through onItemSelected.
 */
public class SingleChoiceDialog extends Dialog {

    private Context context = null;

    private TextView titleView = null;

    private ListView listView = null;

    private View closeButton = null;

    private String title = null;

    CheckableListAdapter adapter = null;

    final ArrayList items = new ArrayList();

    ChoiceListener callback = null;

    private Object selected = null;

    public SingleChoiceDialog(Context context, String title, ArrayList items) {
        super(context, android.R.style.Theme_Panel);
        // Touching outside closes the dialog, and that path also runs the overridden dismiss.
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.title = title;
        // Clearing first leaves items equal to the given list's contents, in order, which
        // ItemClickListener relies on to map positions.
        this.items.clear();
        this.items.addAll(items);
        this.adapter = new CheckableListAdapter(context, items);
        bindViews();
        applyContent();
        bindListeners();
    }

    private void bindViews() {
        setContentView(R.layout.customdialog_singlechoice);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        this.titleView = (TextView) findViewById(R.id.title);
        this.listView = (ListView) findViewById(R.id.dialog_list);
        this.closeButton = (ImageView) findViewById(R.id.dialog_btn_close);
        this.closeButton.setOnClickListener(new DismissListener(SingleChoiceDialog.this));

        // The height is 70% of the screen, for example 1344 px on a screen 1920 px tall.
        getWindow().getAttributes().height = (int) (DrawableSizes.getScreenSize().height * 0.7d);
    }

    private void bindListeners() {
        this.listView.setOnItemClickListener(new ItemClickListener(SingleChoiceDialog.this));
    }

    private void applyContent() {
        // Titlebar title
        this.titleView.setText(this.title);
        // List view
        this.listView.setAdapter(this.adapter);
    }

    public void setCallback(ChoiceListener callback) {
        this.callback = callback;
    }

    /**
     * Same as setCallback; a later call replaces the earlier listener.
     */
    public void setOnSelectListener(ChoiceListener callback) {
        setCallback(callback);
    }

    @Override
    public void dismiss() {
        // The callback runs after super.dismiss, so it sees the dialog already closed.
        super.dismiss();
        if (this.callback != null) {
            this.callback.onItemSelected(selected);
        }
    }

    @Override
    public void show() {
        super.show();
    }

}
