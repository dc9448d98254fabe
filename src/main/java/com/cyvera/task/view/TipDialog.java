/*
 * Shows a message in an alert dialog over the given activity, whose one button only dismisses it.
 */
package com.cyvera.task.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.talnetor.notese.R;

/**
 * A short message with one button that closes it.
 */
public class TipDialog {
    private final Activity activity;

    public TipDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds and shows a new dialog, so two calls put up two dialogs at once.
     */
    public void showMessage(String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.tip_dialog_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
