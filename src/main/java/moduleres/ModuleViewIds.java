package moduleres;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class ModuleViewIds {
    private ModuleViewIds() {
    }

    public static final int incrementText = R.id.incrementText;
    public static final int pactContainer = R.id.pactContainer;
}
