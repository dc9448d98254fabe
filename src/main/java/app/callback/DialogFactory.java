/*
 * Factory contract that builds an Android Dialog for a given context.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;

public interface DialogFactory {
    Dialog createDialog(Context context);
}
