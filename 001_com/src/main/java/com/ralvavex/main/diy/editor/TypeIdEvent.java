/*
 * Names the type whose last core source cannot be removed; the presenter shows a hint.
 */
package com.ralvavex.main.diy.editor;

public class TypeIdEvent {
    int typeId;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
