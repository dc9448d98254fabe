package com.zenraria.common.dialog;

/**
 * Text and click listener of one DialogBuilder button; a null listener makes the click do nothing.
 */
public class DialogButton {
    public String text;
    public DialogBuilder.OnClickListener listener;

    public DialogButton(String text, DialogBuilder.OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
