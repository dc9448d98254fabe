package app.mvp;

/**
 * Every operation takes plain int codes and returns nothing.
 */
public interface Presenter {
    void handleResult(int result, int type, int id);

    void updateStatus(int id, int index);

    void onDestroy();
}
