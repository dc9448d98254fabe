package moduleres;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class ModuleLayoutIds {
    private ModuleLayoutIds() {
    }

    public static final int activityPact = R.layout.activity_pact;
    public static final int toastIncrement = R.layout.toast_increment;
}
