package app.ids.picker;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class PickerIds {
    private PickerIds() {
    }

    public static final int container = R.id.container;
}
