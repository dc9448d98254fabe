package widget;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A loading overlay laid over a container: show() puts a centred spinner on a dim layer in front of
 * the container's content (touches are caught by the layer), dismiss() takes it away again.
 * Both may be called from any thread (the web page's JS bridge calls them off the main thread);
 * the view work always runs on the main thread.
 */
public class EmptyStateHelper {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ViewGroup parent;
    private FrameLayout overlay;

    public EmptyStateHelper(ViewGroup parent) {
        this.parent = parent;
    }

    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return;
        }
        if (parent == null) {
            return;
        }
        if (overlay == null) {
            overlay = new FrameLayout(parent.getContext());
            overlay.setBackgroundColor(0x33000000);
            overlay.setClickable(true);
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            overlay.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (overlay.getParent() == null) {
            parent.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.setVisibility(View.VISIBLE);
        overlay.bringToFront();
    }

    public void showLoading() {
        show();
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        dismiss();
        overlay = null;
        parent = null;
    }
}
