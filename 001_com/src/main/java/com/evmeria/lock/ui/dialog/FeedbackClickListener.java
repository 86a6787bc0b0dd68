/*
 * Routes clicks from FeedbackDialog's close, rate, page and email buttons by view id. Each branch
 * returns after its action.
 */
package com.evmeria.lock.ui.dialog;

import android.view.View;

import com.evmeria.lock.util.AppUtil;
import com.ralvavex.screen.lock.screenlock.R;

class FeedbackClickListener implements View.OnClickListener {

    final FeedbackDialog dialog;

    FeedbackClickListener(FeedbackDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_btn_close) {
            dialog.dismiss();
            return;
        } else if (id == R.id.feedback_tag_dialog_btn_rate) {
            try {
                // The rate button goes through openFacebook, which prefers the store listing. Any
                // exception it throws is printed instead of ending the click.
                dialog.openFacebook();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (id == R.id.feedback_tag_dialog_btn_facebook) {
            try {
            	// Opens the page directly. A failure here is only printed.
            	AppUtil.openUrl(dialog.getContext(), "https://www.facebook.com/example.page");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (id == R.id.feedback_tag_dialog_btn_send_email) {
            dialog.sendEmail();
            return;
        }
    }

}
