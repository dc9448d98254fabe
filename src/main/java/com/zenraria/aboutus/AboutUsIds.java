package com.zenraria.aboutus;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class AboutUsIds {
    private AboutUsIds() {
    }

    public static final int itemTitle = R.id.itemTitle;
    public static final int recyclerView = R.id.recyclerView;
    public static final int webContainer = R.id.webContainer;
}
