/*
 * Posted after core sources are rebuilt; registered DiyTypeHandlers then call onCoreFull on their
 * listeners.
 */
package com.ralvavex.main.diy.editor;

public class DataReadyEvent {
    final DiySenceEditPresenter presenter;

    public DataReadyEvent(DiySenceEditPresenter diySenceEditPresenter) {
        presenter = diySenceEditPresenter;
    }
}
