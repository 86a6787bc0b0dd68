/*
 * Makes a ConfirmDialog's confirm and cancel buttons equally wide by widening the narrower one to
 * the wider one's measured width.
 */
package com.evmeria.lock.ui.dialog;

class ButtonWidthSyncer implements Runnable {
    final ConfirmDialog dialog;
    
    ButtonWidthSyncer(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Example: confirm at 240 px and cancel at 180 px sets cancel to 240. Equal widths take the
     * else branch and assign confirm the same value again.
     */
    @Override
    public void run() {
        // 确保按钮宽度一致
        if (dialog.confirmButton.getWidth() > dialog.cancelButton.getWidth()) {
            dialog.cancelButton.getLayoutParams().width = dialog.confirmButton.getWidth();
            dialog.cancelButton.requestLayout();
        } else {
            dialog.confirmButton.getLayoutParams().width = dialog.cancelButton.getWidth();
            dialog.confirmButton.requestLayout();
        }
        
    }
}
