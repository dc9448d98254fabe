/*
 * Hook that receives a context, item, action key and position and answers with a boolean.
 */
package app.callback;

import android.content.Context;

import app.action.StringKeys;
import app.model.Item;

public interface ActionInterceptor {

    boolean intercept(Context context, Item item, StringKeys action, int position);
}
