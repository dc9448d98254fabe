/*
 * Holds soft references to an Activity and an optional Fragment. selector(requestCode) starts a
 * MediaRequest that reaches the Activity through getActivity(). resultIntent packs picked
 * MediaFile items under the "extra_result_media" key.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import media.MediaFile;

public final class PickerHelper {
    private final SoftReference<Activity> activityRef;
    private final SoftReference<Fragment> fragmentRef;

    private PickerHelper(Activity activity) {
        this(activity, null);
    }

    private PickerHelper(Activity activity, Fragment fragment) {
        activityRef = new SoftReference<>(activity);
        fragmentRef = new SoftReference<>(fragment);
    }

    public static PickerHelper of(Context context) {
        // The cast throws ClassCastException when the Context is not an Activity, for example an
        // application context.
        return new PickerHelper((Activity) context);
    }

    public static Intent resultIntent(ArrayList<MediaFile> mediaFiles) {
        return new Intent()
                .putParcelableArrayListExtra("extra_result_media", mediaFiles);
    }

    Activity getActivity() {
        // Returns null once the soft reference has been cleared under memory pressure.
        return activityRef.get();
    }

    public MediaRequest selector(int requestCode) {
        return new MediaRequest(this, requestCode);
    }
}
