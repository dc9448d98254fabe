package widget;

import android.content.Context;

import com.zenraria.common.base.widget.ErrorView;

/**
 * The error page a BaseActivity lays over its content: an image, a message and one action
 * (retry) whose listener setOnActionClickListener sets.
 */
public class ErrorStateView extends ErrorView {

    public ErrorStateView(Context context) {
        super(context);
    }

    /**
     * type: ErrorView.BADNET (1) for no network, ErrorView.EMPTY (2) for no data, else an error
     * code.
     */
    public void showError(int type) {
        show(type);
    }

    public void showMessage(int imageRes, String description, String action) {
        show(imageRes, description, action);
    }
}
