/*
 * Gives each colour resource of the generated R class a static int field, so callers read ids
 * through this class instead of R directly. Each field holds a resource id, not a colour value, so
 * turning it into a colour still needs a Context or Resources. Every field here has exactly the
 * name of the R.color entry it reads.
 */
package app.res;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class ColorRes {
    /**
     * Private so the class is never instantiated; it holds only static ids.
     */
    private ColorRes() {
    }

    /**
     * PRIMARY, primary and primaryColor read three separate R.color entries, so changing one
     * colour in resources leaves the other two as they are.
     */
    public static final int PRIMARY = R.color.PRIMARY;
    public static final int TITLE = R.color.TITLE;
    public static final int accent = R.color.accent;
    public static final int amount_negative = R.color.amount_negative;
    public static final int amount_positive = R.color.amount_positive;
    public static final int barBackground = R.color.barBackground;
    public static final int barColor = R.color.barColor;
    /**
     * bar_background reads its own resource, distinct from barBackground above; the two are not
     * aliases.
     */
    public static final int bar_background = R.color.bar_background;
    public static final int budget_bar = R.color.budget_bar;
    public static final int centerTextColor = R.color.centerTextColor;
    public static final int chartTextColor = R.color.chartTextColor;
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorMuted = R.color.colorMuted;
    public static final int cropBar = R.color.cropBar;
    public static final int cropWidget = R.color.cropWidget;
    public static final int day_background = R.color.day_background;
    public static final int day_text = R.color.day_text;
    /**
     * Reads the same R.color.divider id that app.res.ColorIds.divider exposes, so both classes
     * hand out one colour.
     */
    public static final int divider = R.color.divider;
    public static final int expense = R.color.expense;
    public static final int expenseColor = R.color.expenseColor;
    public static final int headerBackground = R.color.headerBackground;
    public static final int headerText = R.color.headerText;
    public static final int highlight = R.color.highlight;
    public static final int hintText = R.color.hintText;
    public static final int holeColor = R.color.holeColor;
    public static final int iconPlaceholder = R.color.iconPlaceholder;
    public static final int iconTint = R.color.iconTint;
    public static final int inviteText = R.color.inviteText;
    public static final int itemBackground = R.color.itemBackground;
    public static final int negativeColor = R.color.negativeColor;
    public static final int normalText = R.color.normalText;
    public static final int pageBackground = R.color.pageBackground;
    /**
     * page_background and pageBackground are separate resources;
     * app.resource.ids.ColorRes.pageBackground reads the latter.
     */
    public static final int page_background = R.color.page_background;
    public static final int placeholder = R.color.placeholder;
    public static final int positiveColor = R.color.positiveColor;
    public static final int primary = R.color.primary;
    public static final int primaryColor = R.color.primaryColor;
    public static final int selectedText = R.color.selectedText;
    public static final int selected_day_text = R.color.selected_day_text;
    /**
     * statusBar, statusBarColor and system_bar name three distinct colour resources.
     */
    public static final int statusBar = R.color.statusBar;
    public static final int statusBarColor = R.color.statusBarColor;
    public static final int system_bar = R.color.system_bar;
    public static final int textSecondary = R.color.textSecondary;
    public static final int toolbar_icon = R.color.toolbar_icon;
    public static final int toolbar_title = R.color.toolbar_title;
    public static final int transparentCircleColor = R.color.transparentCircleColor;
}
