package featured;

/**
 * Presenter of the featured page: requestData loads the banner themes.
 */
public interface Presenter {
    void requestData();

    void onDestroy();
}
