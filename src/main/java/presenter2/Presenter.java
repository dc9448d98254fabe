package presenter2;

/**
 * Takes the same filters as GoodsRequest.requestList, without a callback.
 */
public interface Presenter {
    void requestData(String requestTime, int shopId, int goodsSource, int tagId, int themeId);
    void onDestroy();
}
