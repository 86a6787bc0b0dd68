/*
 * Collects feedback as a mix of preset tags and free text, then logs each chosen item to
 * analytics. The constructor picks the tag set and strings by type. onCreate, which the first show
 * runs, builds the views and starts the send button disabled. show then lays out the tags once at
 * the reduced width. TagChangeListener and TextChangedListener re-enable send when any tag is
 * selected or the trimmed text is non-empty. SubmitClickListener calls submit, and
 * FeedbackClickListener handles the close, rate, page and email buttons.
 */
package com.evmeria.lock.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.model.LabelItem;
import com.evmeria.lock.ui.view.LabelPanelView;
import com.evmeria.lock.ui.view.LabelSelectListener;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.DrawableSizes;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.Logger;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

public class FeedbackDialog extends BaseDialog {

    private ArrayList tags = new ArrayList();

    private Button sendButton;
    
    private int width;
    private boolean labelsAdded;
    private String title;
    private String hint;
    private String sendText;
    
    /**
     * 1 selects the default tags and the logLabel path. 2 and 3 pick other tag arrays, and 3 also
     * hides the rate row.
     */
    private int type = 1;
    
    LabelPanelView tagPanel;
    EditText inputEdit;
    
    private View.OnClickListener clickListener = new FeedbackClickListener(FeedbackDialog.this);
    
    private LabelSelectListener labelListener = new TagChangeListener(FeedbackDialog.this);
    
    public FeedbackDialog(Context context, int type) {
        super(context);
        this.type = type;
        loadTags();
    }

    /**
     * Keeps text colour and enabled state in step. Both change listeners call this after every tag
     * or text change.
     */
    void updateSendButton(boolean enable) {
        Resources res = getContext().getResources();
        if (enable) {
            sendButton.setTextColor(res.getColor(R.color.feedback_tag_dialog_btn_send_text_normal));
        } else {
            sendButton.setTextColor(res.getColor(R.color.feedback_tag_dialog_btn_send_text_disable));
        }
        sendButton.setEnabled(enable);
    }

    final void openFacebook() {
        // When a store app is present, the store listing for this package opens. If that throws,
        // or no store is present, the page URL opens instead.
        if (AppUtils.isPlayStoreInstalled()) {
            try {
            	AppUtils.openInMarket(context, AppUtils.buildMarketUrl(getContext().getPackageName()));
            } catch (Exception e) {
            	AppUtil.openUrl(context,"https://www.facebook.com/example.page");
                Logger.logException(e);
            }
        } else {
        	AppUtil.openUrl(context, "https://www.facebook.com/example.page");
        }
    }

    
    final void sendEmail() {
        try {
            AppUtil.sendMail(context, new String[] {"feedback@app.example"},"", "");
        } catch (Exception e) {
            // When mail cannot be sent, the page opens as a fallback, and a failure of that
            // fallback is only printed.
            try {
                AppUtil.openUrl(context,"https://www.facebook.com/example.page");
            } catch (Exception e0) {
                e0.printStackTrace();
            }
            Logger.logException(e);
        }
    }

    private void loadTags() {
        String[] tagArray;
        if(type == 2){
        	tagArray = context.getResources().getStringArray(R.array.advices);
        	title = getString("lab_feed_tags");
        	hint = getString("lab_other");
        }else if (type == 3) {
        	tagArray = context.getResources().getStringArray(R.array.designer_advices);
        	title = getString("lab_feed_tags");
        	hint = getString("lab_other");
		}else{
	        tagArray = context.getResources().getStringArray(R.array.tags);
	        title = getString("title_choice_tag");
	        hint = getString("titlelabel_more");
		}
        // Tag ids start at 1 and follow array order, so the third string gets id 3.
        for (int i = 0, count = tagArray.length; i < count; i++) {
        	LabelItem tag = new LabelItem();
            tag.id = i+1;
            tag.text = tagArray[i];
            tags.add(tag);
        }
        sendText = getString("lab_send");
        context.getResources();
    }

    final void submit() {
        ArrayList selectedTags = tagPanel.getSelectedLabels();
        final String inputText = inputEdit.getText().toString().trim();
        // Typed text that is non-empty after trimming is sent as one extra LabelItem, with no id
        // set here.
        if (inputText != null && !"".equals(inputText)) {
        	LabelItem tag = new LabelItem();
            tag.text = inputText;
            selectedTags.add(tag);
        }
        int count = selectedTags.size();
        if (count > 0) {
            // Type 1 logs through logLabel and every other type through logLabelDetail. Dismiss
            // follows even when nothing was chosen.
            boolean isFeedback = (this.type == 1);
            for (int i = 0; i < count; i++) {
                if (isFeedback) {
                    AnalyticsAgent.logLabel((LabelItem) selectedTags.get(i));
                } else {
                    AnalyticsAgent.logLabelDetail((LabelItem) selectedTags.get(i));
                }
            }
        }

        dismiss();
    }
    
    private void adjustWidth() {
        // labelsAdded stops repeated show calls from adding the tags a second time or shrinking
        // the width again.
        if (labelsAdded) {
            return;
        }
        labelsAdded = true;
        // Width loses 2×16 dp and 2×4 dp of side spacing before the tags are laid out. For
        // example, 864 px at 3 px per dp becomes 864 − 96 − 24 = 744.
        this.width -= 2 * AppUtils.dpToPx(16.0F);

        this.width -= 2 * AppUtils.dpToPx(4.0F);

        this.tagPanel.addLabels(tags, this.width);
    }
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.choice_tag);

        // For example, a screen 1080 px wide gives a width of 864.
        width = (int) (0.8 * DrawableSizes.getScreenSize().width);
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        
        this.tagPanel = (LabelPanelView) findViewById(R.id.rl_content);
        this.tagPanel.setOnLabelSelectListener(this.labelListener);

        inputEdit = (EditText) findViewById(R.id.et_info);
        inputEdit.setHint(hint);
        inputEdit.addTextChangedListener(new TextChangedListener(FeedbackDialog.this));
        
        sendButton = (Button) findViewById(R.id.btn_confirm);
        sendButton.setText(sendText);
        sendButton.requestFocus();
        // Send starts disabled until a tag is picked or text is typed.
        updateSendButton(false);
        
        getWindow().getAttributes().width = width;

        sendButton.setOnClickListener(new SubmitClickListener(FeedbackDialog.this));

        findViewById(R.id.dialog_btn_close).setOnClickListener(clickListener);

        findViewById(R.id.feedback_tag_dialog_btn_facebook).setOnClickListener(clickListener);
        ((TextView) findViewById(R.id.feedback_tag_dialog_btn_send_email)).setOnClickListener(clickListener);
        ((TextView) findViewById(R.id.feedback_tag_dialog_btn_rate)).setOnClickListener(clickListener);
        if(type == 3){
        	findViewById(R.id.feedback_tag_dialog_btn_rate_containter).setVisibility(View.GONE);
        }
    }

	@Override
    public void show() {
        super.show();
        // super.show runs onCreate on first display, so tagPanel and width are set before
        // adjustWidth uses them.
        LockPrefs.onFeedbackDialogShow();
        adjustWidth();
    }
}
