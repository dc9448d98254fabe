/*
 * Listener receiving scroll deltas in x and y plus page position changes.
 */
package app.callback;

public interface ScrollListener {
    void onScrolled(int dx, int dy);
    void onPageChanged(int position);
}
