/*
 * Holds the R.layout ids the about-us screens inflate, each under the camel-case form of its
 * snake_case resource name.
 */
package com.zenraria.aboutus;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class LayoutResources {
    /**
     * Private constructor: constants only, no instances.
     */
    private LayoutResources() {
    }

    public static final int activityAboutUs = R.layout.activity_about_us;
    public static final int activityProduct = R.layout.activity_product;
    public static final int activitySuggestion = R.layout.activity_suggestion;
    public static final int itemAppGrid = R.layout.item_app_grid;
    public static final int itemProduct = R.layout.item_product;
    public static final int popupAppChooser = R.layout.popup_app_chooser;
}
