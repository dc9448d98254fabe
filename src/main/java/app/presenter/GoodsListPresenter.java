package app.presenter;

import app.contract.GoodsPresenter;
import app.contract.GoodsView;
import app.http.RequestBuilder;

/**
 * Presenter of GoodsListFragment: holds the view and cancels its own requests on destroy.
 */
public class GoodsListPresenter implements GoodsPresenter {
    private GoodsView view;

    public GoodsListPresenter(GoodsView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        RequestBuilder.cancelRequests(this);
        view = null;
    }
}
