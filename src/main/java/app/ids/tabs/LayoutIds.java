package app.ids.tabs;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int filterPopup = R.layout.filter_popup;
    public static final int optionItem = R.layout.option_item;
    public static final int tabContainer = R.layout.tab_container;
}
