/*
 * Once DesignerStore reports it has loaded, sends message 73733 to DesignPage's handler for each
 * key in its item map. Each message carries a Subject whose id is the key parsed as an int. If the
 * store has not loaded, nothing is sent.
 */
package com.evmeria.lock.ui.diy;

import android.os.Message;

import com.evmeria.lock.data.DesignerStore;
import com.evmeria.lock.model.Subject;

class SenceIdLoader implements Runnable {
    final DesignPage fragment;

    SenceIdLoader(DesignPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (DesignerStore.getInstance(this.fragment.activity).isLoaded()) {
            for (String id : DesignerStore.getInstance(this.fragment.activity).getItems().keySet()) {
                try {
                    Subject item = new Subject();
                    // A key that does not parse as an int throws here. It is printed and skipped,
                    // and the loop moves on to the next key.
                    item.id = Integer.parseInt(id);
                    Message msg = new Message();
                    msg.what = 73733;
                    msg.obj = item;
                    this.fragment.handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
