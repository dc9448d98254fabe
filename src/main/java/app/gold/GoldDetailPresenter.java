/*
 * Contract to load one page by type, page and size, plus teardown.
 */
package app.gold;

public interface GoldDetailPresenter {
    void loadPage(int type, int page, int pageSize);
    void onDestroy();
}
