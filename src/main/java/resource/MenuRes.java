package resource;

import com.talnetor.notese.R;

/**
 * Menu resource ids under the names their callers read.
 */
public final class MenuRes {
    private MenuRes() {
    }

    public static final int toolbar_search = R.menu.toolbar_search;
}
