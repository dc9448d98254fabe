package com.talnetor.note.core.ui.select_class;

import kotlin.Metadata;

@Metadata
public interface OnClassSelectListener {
    /**
     * Reports a pick as groundIndex plus index, or a cancel.
     */
    void onClassSelected(int groundIndex, int index);

    void onSelectCancelled();
}
