package app.contract;

/**
 * Presenter side of a paged goods list; the list itself loads through ItemListApi.
 */
public interface GoodsPresenter {
    void onDestroy();
}
