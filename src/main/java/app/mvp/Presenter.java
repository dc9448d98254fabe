/*
 * Actions that load a message page, change a message's status, and release on destroy.
 */
package app.mvp;

public interface Presenter {
    void loadMessages(int type, int page, int pageSize);

    void updateStatus(int messageId, int status);

    void onDestroy();
}
