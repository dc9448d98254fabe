/*
 * Presenter side of the income detail screen: it loads pages and is torn down.
 */
package incomedetail;

public interface InComeDetailPresenterContract {
    void loadDetails(int page, int pageSize);

    void onDestroy();
}
