/*
 * View id constants for the containers, toolbar, progress bar, video view and web container, read
 * by these names instead of R.id.
 */
package res;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int contentContainer = R.id.contentContainer;
    public static final int progressBar = R.id.progressBar;
    public static final int rootContainer = R.id.rootContainer;
    public static final int toolbar = R.id.toolbar;
    public static final int videoView = R.id.videoView;
    public static final int webContainer = R.id.webContainer;
}
