/*
 * Accepts a goods query with paging and sort values, plus an onDestroy call.
 */
package presenter2;

public interface Presenter {
    void requestData(String keyword, int categoryId, int page, int pageSize, int sort);
    void onDestroy();
}
