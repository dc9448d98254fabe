/*
 * Holds final references to a player view, a loading progress bar and an action button of a
 * data-binding layout, assigned once by a subclass through the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public final PlayerView playerView;

    public final ContentLoadingProgressBar progressBar;

    /**
     * Parameters come as progress bar, button, player view, matching the slot order the subclass
     * passes.
     */
    protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentLoadingProgressBar progressBar, AppCompatButton actionButton,
            PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.playerView = playerView;
    }
}
