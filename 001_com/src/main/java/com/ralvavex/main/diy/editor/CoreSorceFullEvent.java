/*
 * Posted when type 1 already holds ten core sources; the presenter reports over-max.
 */
package com.ralvavex.main.diy.editor;

public class CoreSorceFullEvent {
    final DiyTypeHandler handler;

    public CoreSorceFullEvent(DiyTypeHandler diyTypeHandler) {
        handler = diyTypeHandler;
    }
}
