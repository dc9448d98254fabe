/*
 * Listener exposing three no-argument hooks: onStart, onStop and onDestroy.
 */
package app.callback;

public interface LifecycleListener {
    void onStart();
    void onStop();
    void onDestroy();
}
