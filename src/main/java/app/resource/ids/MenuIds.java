package app.resource.ids;

import com.talnetor.notese.R;

/**
 * Menu resource ids under the names their callers read.
 */
public final class MenuIds {
    private MenuIds() {
    }

    public static final int mineToolbar = R.menu.mine_toolbar;
}
