/*
 * Callback pair for an automation feature starting and stopping.
 */
package com.talnetor.note.core.ui.auto.widget;

/** 自动化功能状态回调接口 */
public interface AutoStateCallback {
    void onAutoStart();

    void onAutoStop();
}
