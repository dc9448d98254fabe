/*
 * Callback interface whose one method, onDestroy, takes no arguments.
 */
package lifecycle;

public interface DestroyListener {
    void onDestroy();
}
