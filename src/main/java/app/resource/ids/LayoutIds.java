package app.resource.ids;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int fragmentMine = R.layout.fragment_mine;
    public static final int messageAction = R.layout.message_action;
}
