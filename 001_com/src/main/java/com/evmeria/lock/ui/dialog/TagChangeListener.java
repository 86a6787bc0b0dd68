package com.evmeria.lock.ui.dialog;

import com.evmeria.lock.model.LabelItem;
import com.evmeria.lock.ui.view.LabelSelectListener;

/**
 * Send is enabled when any tag is selected or the trimmed text is non-empty, as in
 * TextChangedListener. The item and flag passed in are not used.
 */
class TagChangeListener implements LabelSelectListener {

    final FeedbackDialog dialog;

    TagChangeListener(FeedbackDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onLabelSelected(LabelItem item, boolean selected) {
        dialog.updateSendButton(dialog.tagPanel.hasSelected()
                || !"".equals(dialog.inputEdit.getText().toString().trim()));
    }

}
