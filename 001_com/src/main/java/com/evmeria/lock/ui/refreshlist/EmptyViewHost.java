package com.evmeria.lock.ui.refreshlist;

import android.view.View;

/**
 * Implemented by the lists hosted in a pull-to-refresh wrapper: the public setEmptyView goes to the
 * wrapper, which places the view and then hands it back through setEmptyViewInternal.
 */
interface EmptyViewHost {

    public void setEmptyView(View emptyView);

    public void setEmptyViewInternal(View emptyView);

}
