/*
 * Holds the styleable array of TitleDescriptionSettingView together with the indexes of its title,
 * description, right icon and type attributes.
 */
package res;

/**
 * Styleable ids of the app's custom views (res/values/statsauto_attrs.xml).
 */
public final class StyleableRes {
    /**
     * The array is what gets passed to obtainStyledAttributes. Each index constant below picks one
     * attribute out of the returned TypedArray.
     */
    public static final int[] TitleDescriptionSettingView = R.styleable.TitleDescriptionSettingView;
    public static final int TitleDescriptionSettingView_title = R.styleable.TitleDescriptionSettingView_title;
    public static final int TitleDescriptionSettingView_description = R.styleable.TitleDescriptionSettingView_description;
    public static final int TitleDescriptionSettingView_rightIcon = R.styleable.TitleDescriptionSettingView_rightIcon;
    public static final int TitleDescriptionSettingView_type = R.styleable.TitleDescriptionSettingView_type;

    private StyleableRes() {
    }
}
