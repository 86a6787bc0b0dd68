/*
 * Carries a type id and category; the edit presenter turns it into a view download request.
 */
package com.ralvavex.main.diy.editor;

import com.ralvavex.main.diy.bean.DIYCategory;

public class CategoryChangedEvent {
    int typeId;
    DIYCategory category;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setCategory(DIYCategory category) {
        this.category = category;
    }
}
