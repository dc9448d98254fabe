package com.talnetor.note.core.ui.auto.widget;

import android.widget.CompoundButton;

/** 选项变化 */
public interface CheckedChangeCallback {
    /**
     * 选中状态变化
     * @param buttonView 状态变化的按钮
     * @param isChecked 选中状态
     */
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
