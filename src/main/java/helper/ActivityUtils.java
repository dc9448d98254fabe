package helper;

import androidx.fragment.app.FragmentActivity;

public class ActivityUtils {

    /**
     * True when the activity holds no fragment under this tag yet.
     */
    public static boolean isTagAbsent(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag) == null;
    }
}
