/*
 * Copies eight view ids from com.talnetor.notese.R into static constants, each under the same name
 * as its resource; the private constructor keeps the class from being instantiated.
 */
package com.app.miniprogram;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class MiniProgramIds {
    private MiniProgramIds() {
    }

    public static final int actionButton = R.id.actionButton;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int closeButton = R.id.closeButton;
    public static final int container = R.id.container;
    public static final int contentFrame = R.id.contentFrame;
    public static final int icon = R.id.icon;
    public static final int progressBar = R.id.progressBar;
    public static final int titleView = R.id.titleView;
}
