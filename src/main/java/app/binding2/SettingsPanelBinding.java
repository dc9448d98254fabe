/*
 * Binds a layout whose root is a LinearLayout: a ConstraintLayout container, a title, a subtitle,
 * an icon and an action text, six LinearLayout rows, a footer text and six value TextViews. bind()
 * looks up all eighteen views under the root in one fixed order and builds the binding only when
 * every lookup succeeds; the first null ends the search with an exception naming that ID. Only
 * bind() is offered, so the caller inflates the layout and passes its root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsPanelBinding implements ViewBinding {
    /**
     * The same object that bind() received, cast to LinearLayout and returned by getRoot().
     */
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once by the constructor; a successful bind() leaves none
     * of the views null.
     */
    public final ConstraintLayout containerLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView actionView;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;

    public final LinearLayout rowSix;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;

    /**
     * Parameters are matched by position, and many share a type (six LinearLayouts, six TextViews,
     * three AppCompatTextViews), so a swapped argument compiles and silently lands a view in the
     * wrong field.
     */
    private SettingsPanelBinding(LinearLayout rootView, ConstraintLayout containerLayout, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView, AppCompatImageView iconView, AppCompatTextView actionView, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, androidx.appcompat.widget.AppCompatTextView footerText, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive, TextView valueSix) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.footerText = footerText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
    }

    /**
     * Views are checked one at a time and the first null ends the chain. id is reassigned before
     * each lookup so the exception names that view. A view of a different type throws
     * ClassCastException at its assignment instead.
     */
    public static SettingsPanelBinding bind(View root) {
        // findChildViewById searches the children of root, not root itself, and returns null when
        // root is not a ViewGroup; in that case this first check fails and the exception names
        // settingsContainer.
        int id = ViewIds.settingsContainer;
        // Locals in this method have names unlike the fields they fill; only their position in the
        // constructor call on the return line decides which field each one goes into.
        ConstraintLayout securityLayout = ViewBindings.findChildViewById(root, id);
        if (securityLayout != null) {
            id = ViewIds.settingsTitle;
            // The fully qualified type and the imported AppCompatTextView used below refer to the
            // same class.
            androidx.appcompat.widget.AppCompatTextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = ViewIds.settingsSubtitle;
                AppCompatTextView sub = ViewBindings.findChildViewById(root, id);
                if (sub != null) {
                    id = ViewIds.settingsIcon;
                    AppCompatImageView img = ViewBindings.findChildViewById(root, id);
                    if (img != null) {
                        id = ViewIds.settingsAction;
                        AppCompatTextView action = ViewBindings.findChildViewById(root, id);
                        if (action != null) {
                            id = ViewIds.settingsRowOne;
                            // The six row lookups run in order before any value TextView is
                            // checked, so a layout missing both settingsRowTwo and
                            // settingsValueOne reports settingsRowTwo.
                            LinearLayout lock = ViewBindings.findChildViewById(root, id);
                            if (lock != null) {
                                id = ViewIds.settingsRowTwo;
                                LinearLayout pinSetting = ViewBindings.findChildViewById(root, id);
                                if (pinSetting != null) {
                                    id = ViewIds.settingsRowThree;
                                    LinearLayout fingerprintSetting = ViewBindings.findChildViewById(root, id);
                                    if (fingerprintSetting != null) {
                                        id = ViewIds.settingsRowFour;
                                        LinearLayout rawSetting = ViewBindings.findChildViewById(root, id);
                                        if (rawSetting != null) {
                                            id = ViewIds.settingsRowFive;
                                            LinearLayout notificationSetting = ViewBindings.findChildViewById(root, id);
                                            if (notificationSetting != null) {
                                                id = ViewIds.settingsRowSix;
                                                LinearLayout biometricSetting = ViewBindings.findChildViewById(root, id);
                                                if (biometricSetting != null) {
                                                    id = ViewIds.settingsFooter;
                                                    // status is the thirteenth view checked and goes
                                                    // into footerText.
                                                    androidx.appcompat.widget.AppCompatTextView status = ViewBindings.findChildViewById(root, id);
                                                    if (status != null) {
                                                        id = ViewIds.settingsValueOne;
                                                        TextView valueLock = ViewBindings.findChildViewById(root, id);
                                                        if (valueLock != null) {
                                                            id = ViewIds.settingsValueTwo;
                                                            TextView valuePin = ViewBindings.findChildViewById(root, id);
                                                            if (valuePin != null) {
                                                                id = ViewIds.settingsValueThree;
                                                                TextView fingerPrint = ViewBindings.findChildViewById(root, id);
                                                                if (fingerPrint != null) {
                                                                    id = ViewIds.settingsValueFour;
                                                                    TextView valueRaw = ViewBindings.findChildViewById(root, id);
                                                                    if (valueRaw != null) {
                                                                        id = ViewIds.settingsValueFive;
                                                                        TextView valueNotify = ViewBindings.findChildViewById(root, id);
                                                                        if (valueNotify != null) {
                                                                            id = ViewIds.settingsValueSix;
                                                                            TextView valueBiometric = ViewBindings.findChildViewById(root, id);
                                                                            if (valueBiometric != null) {
                                                                                // By position, securityLayout becomes
                                                                                // containerLayout, lock through biometricSetting
                                                                                // become rowOne through rowSix, status becomes
                                                                                // footerText, and valueLock through valueBiometric
                                                                                // become valueOne through valueSix. The LinearLayout
                                                                                // cast on root runs only after all eighteen lookups
                                                                                // pass.
                                                                                return new SettingsPanelBinding((LinearLayout)root, securityLayout, title, sub, img, action, lock, pinSetting, fingerprintSetting, rawSetting, notificationSetting, biometricSetting, status, valueLock, valuePin, fingerPrint, valueRaw, valueNotify, valueBiometric);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup. getResourceName turns id into its resource name for
        // the NullPointerException message, and it throws Resources.NotFoundException itself if id
        // is not a known resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



    @Override
    public LinearLayout getRoot() {
        return rootView;
    }



}
