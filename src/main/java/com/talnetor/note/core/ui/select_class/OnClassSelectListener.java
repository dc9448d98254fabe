package com.talnetor.note.core.ui.select_class;

import kotlin.Metadata;

@Metadata
public interface OnClassSelectListener {
    /**
     * Reports a pick as groupIndex plus index, or a cancel.
     */
    void onClassSelected(int groupIndex, int index);

    void onSelectCancelled();
}
