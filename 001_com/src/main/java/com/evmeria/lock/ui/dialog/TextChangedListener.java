/*
 * Re-checks FeedbackDialog's send button after each edit. It is enabled when the trimmed text is
 * non-empty or any tag is selected, the same rule TagChangeListener applies.
 */
package com.evmeria.lock.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangedListener implements TextWatcher {

    final FeedbackDialog dialog;

    TextChangedListener(FeedbackDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Because of trimming, whitespace alone, such as "   ", counts as empty and falls through
        // to the tag check.
        String text = dialog.inputEdit.getText().toString()
                .trim();
        if (text != null && !"".equals(text)) {
            dialog.updateSendButton(true);
            return;
        } else {
            if (dialog.tagPanel.hasSelected()) {
                dialog.updateSendButton(true);
                return;
            } else {
                dialog.updateSendButton(false);
                return;
            }
        }

    }

    /**
     * Only the after-change callback does any work, since it rereads the whole text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
