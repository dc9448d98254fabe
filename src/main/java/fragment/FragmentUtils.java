package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ids.picker.PickerIds;

import helper.ActivityUtils;

public class FragmentUtils {

    public static void addFragment(FragmentActivity activity, String tag, Fragment fragment) {
        // The fragment is added only when the tag is not already in use. The tag is also the
        // argument given to addToBackStack().
        if (ActivityUtils.isTagAbsent(activity, tag)) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(PickerIds.container, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Unlike addFragment there is no tag check here, and the fragment goes into
     * android.R.id.content.
     */
    public static void addFragmentToContent(FragmentManager fragmentManager, String tag, Fragment fragment) {
        fragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }
}
