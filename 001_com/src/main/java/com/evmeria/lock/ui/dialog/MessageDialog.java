/*
 * Shows a title, an HTML-formatted message and two buttons, and reports the user's choice through
 * a DialogCallback. The constructor stores trimmed texts and falls back to the "confirm" and
 * "cancel" strings for missing button labels. show then inflates the layout, applies the texts and
 * wires the clicks, so setters called before show take effect. Positive calls onConfirm and
 * negative calls onCancel. Any other dismissal, such as the close button, reports onClose instead.
 */
package com.evmeria.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.lock.listener.DialogCallback;
import com.evmeria.lock.util.StringResources;
import com.ralvavex.screen.lock.screenlock.R;

public class MessageDialog extends Dialog implements View.OnClickListener {

    private Context context = null;

    private StringResources strings;

    private String title = null;

    private String message = null;

    private String positiveText = null;

    private String negativeText = null;

    private String defaultPositiveText = null;

    private String defaultNegativeText = null;

    private TextView titleView = null;

    private TextView messageView = null;

    private Button positiveButton = null;

    private Button negativeButton = null;

    private ImageView closeButton = null;

    private DialogCallback callback = null;

    /**
     * Either button sets this, so the dismiss that follows skips onClose. Nothing resets it, so
     * later dismissals skip onClose too.
     */
    private boolean confirmed = false;

    public MessageDialog(Context context, String title, String message) {
        this(context, title, message, null, null);
    }

    public MessageDialog(Context context, String title, String message,
            String positiveText, String negativeText) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.strings = StringResources.getInstance(context);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        loadDefaultTexts();
        // A null stays null; any other value loses its leading and trailing whitespace.
        this.title = title == null ? title : title.trim();
        this.message = message == null ? message : message.trim();
        // A null label gets the default text, while an empty string is kept as given.
        if (positiveText == null) {
            this.positiveText = this.defaultPositiveText;
        } else {
            this.positiveText = positiveText;
        }
        if (negativeText == null) {
            this.negativeText = this.defaultNegativeText;
        } else {
            this.negativeText = negativeText;
        }
    }

    private void loadDefaultTexts() {
        this.defaultPositiveText = strings.getString("confirm");
        this.defaultNegativeText = strings.getString("cancel");
    }

    private void bindViews() {
        setContentView(R.layout.customdialog_normal);
        this.titleView = (TextView) findViewById(R.id.title);
        this.messageView = (TextView) findViewById(R.id.message);
        this.positiveButton = (Button) findViewById(R.id.positiveButton);
        this.negativeButton = (Button) findViewById(R.id.negativeButton);
        this.closeButton = (ImageView) findViewById(R.id.dialog_btn_close);
    }

    private void bindListeners() {
        this.positiveButton.setOnClickListener(this);
        this.negativeButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
    }

    private void applyTexts() {
        // Titlebar title
        this.titleView.setText(title);
        // Message
        this.messageView.setText(message == null ? null : Html.fromHtml(message));
        // Positive button
        this.positiveButton.setText(positiveText);
        this.negativeButton.setText(negativeText);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void setPositiveText(String text) {
        // Takes effect at the next show, when applyTexts reads it.
        this.positiveText = text;
    }

    public void setNegativeText(String text) {
        this.negativeText = text;
    }

    @Override
    public void dismiss() {
        // Cancelling with the back key also ends here, so it reports onClose as well.
        super.dismiss();
        if (!this.confirmed) {
            if (this.callback != null) {
                this.callback.onClose();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.positiveButton) {
            this.confirmed = true;
            if (this.callback != null) {
                // The callback receives this dialog and runs before dismiss.
                this.callback.onConfirm(MessageDialog.this);
            }
            dismiss();
        } else if (id == R.id.negativeButton) {
            this.confirmed = true;
            if (this.callback != null) {
                // onCancel takes no argument, unlike onConfirm.
                this.callback.onCancel();
            }
            dismiss();
        } else if (id == R.id.dialog_btn_close) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Every show inflates the layout again and rebinds, so texts changed between shows appear.
        bindViews();
        applyTexts();
        bindListeners();
        super.show();
    }

}
