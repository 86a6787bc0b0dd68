/*
 * Single-method callback that passes a raw Set to onChanged.
 */
package com.ralvavex.main.diy.editor;

import java.util.Set;

public interface SetCallback {
    public void onChanged(Set data);
}
