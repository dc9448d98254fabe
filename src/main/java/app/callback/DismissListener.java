/*
 * No-argument callback interface with a single onDismiss notification method.
 */
package app.callback;

public interface DismissListener {

    void onDismiss();
}
