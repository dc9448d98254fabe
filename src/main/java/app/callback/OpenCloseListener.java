/*
 * Listener with two no-argument hooks, one for open and one for close.
 */
package app.callback;

public interface OpenCloseListener {
    void onOpen();
    void onClose();
}
