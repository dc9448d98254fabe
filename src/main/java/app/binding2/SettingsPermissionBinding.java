/*
 * Inflates a permission settings screen and wraps its FrameLayout root, seven custom setting
 * widgets and an included sub-layout in typed references. Both inflate overloads go through bind,
 * which looks up the eight children in a fixed order, converts the include into a ContentBinding,
 * and throws naming the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talnetor.note.core.ui.auto.widget.AutoPermissionSettingView;
import com.talnetor.note.core.ui.auto.widget.AutoRunOtherPermission;
import com.talnetor.note.core.ui.auto.widget.TitleDescriptionSettingView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class SettingsPermissionBinding implements ViewBinding {
    /**
     * Exposed through getRoot() with its FrameLayout type.
     */
    private final FrameLayout root;

    public final AutoPermissionSettingView permissionSetting;

    public final TitleDescriptionSettingView titleSetting;

    public final AutoRunOtherPermission autoRunPermission;

    public final TitleDescriptionSettingView descriptionSetting;

    public final AutoPermissionSettingView notificationPermission;

    public final AutoPermissionSettingView floatPermission;

    public final TitleDescriptionSettingView batterySetting;

    /**
     * Non-null whenever construction succeeds, since bind requires the include.
     */
    public final ContentBinding includedBinding;

    private SettingsPermissionBinding(FrameLayout root, AutoPermissionSettingView permissionSetting,
            TitleDescriptionSettingView titleSetting, AutoRunOtherPermission autoRunPermission,
            TitleDescriptionSettingView descriptionSetting,
            AutoPermissionSettingView notificationPermission,
            AutoPermissionSettingView floatPermission, TitleDescriptionSettingView batterySetting,
            ContentBinding includedBinding) {
        this.root = root;
        this.permissionSetting = permissionSetting;
        this.titleSetting = titleSetting;
        this.autoRunPermission = autoRunPermission;
        this.descriptionSetting = descriptionSetting;
        this.notificationPermission = notificationPermission;
        this.floatPermission = floatPermission;
        this.batterySetting = batterySetting;
        this.includedBinding = includedBinding;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static SettingsPermissionBinding inflate(LayoutInflater inflater) {
        // The root is returned detached, and with no parent its layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static SettingsPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root; with true, inflate would
        // return the parent, and bind would search under the wrong view.
        View root = inflater.inflate(LayoutIds.settingsPermission, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsPermissionBinding bind(View rootView) {
        // Tracks the id of the current lookup so the error on a break names the view that was not
        // found.
        int id;
        // Any null lookup breaks out of this block; the return inside runs only when all eight
        // views are present.
        missingId: {
            id = ViewIds.permissionSetting;
            // A view with this id but another type fails at this assignment with
            // ClassCastException rather than taking the missing-id path.
            AutoPermissionSettingView permissionSetting = ViewBindings.findChildViewById(rootView, id);
            if (permissionSetting == null) {
                break missingId;
            }
            id = ViewIds.titleSetting;
            // Several fields share TitleDescriptionSettingView or AutoPermissionSettingView, so
            // only the id, not the type, tells them apart.
            TitleDescriptionSettingView titleSetting = ViewBindings.findChildViewById(rootView, id);
            if (titleSetting == null) {
                break missingId;
            }
            id = ViewIds.autoRunPermission;
            AutoRunOtherPermission autoRunPermission = ViewBindings.findChildViewById(rootView, id);
            if (autoRunPermission == null) {
                break missingId;
            }
            id = ViewIds.descriptionSetting;
            TitleDescriptionSettingView descriptionSetting = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSetting == null) {
                break missingId;
            }
            id = ViewIds.notificationPermission;
            AutoPermissionSettingView notificationPermission = ViewBindings.findChildViewById(rootView, id);
            if (notificationPermission == null) {
                break missingId;
            }
            id = ViewIds.floatPermission;
            AutoPermissionSettingView floatPermission = ViewBindings.findChildViewById(rootView, id);
            if (floatPermission == null) {
                break missingId;
            }
            id = ViewIds.batterySetting;
            TitleDescriptionSettingView batterySetting = ViewBindings.findChildViewById(rootView, id);
            if (batterySetting == null) {
                break missingId;
            }
            id = ViewIds.includedContent;
            // The include is fetched as a plain View and converted below; its absence is reported
            // like any other missing id.
            View includedBindingView = ViewBindings.findChildViewById(rootView, id);
            if (includedBindingView == null) {
                break missingId;
            }
            ContentBinding includedBinding = ContentBinding.bind(includedBindingView);

            // The root must be a FrameLayout; this cast is checked only after every child is
            // found.
            return new SettingsPermissionBinding((FrameLayout) rootView, permissionSetting, titleSetting,
                    autoRunPermission, descriptionSetting, notificationPermission, floatPermission,
                    batterySetting, includedBinding);
        }
        // Reached only through a break; id still holds the failed lookup, which getResourceName
        // turns into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never get a partly bound screen.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
