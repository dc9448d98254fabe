package app.store.callback;

/**
 * What the search result page asks of its presenter.
 */
public interface SearchResultPresenterApi {
    void search(String keyword, long minId, long tbP, int sort);

    void searchUrl(String url);

    void onDestroy();
}
