/*
 * Presenter for a goods list screen: it builds a GoodsRecordStore with itself as owner, reads and
 * updates records through it, and passes the results to the GoodsView given at construction.
 */
package collection;

import app.store.goods.GoodsRecordStore;
import goods.GoodsPresenter;
import goods.GoodsSource;
import goods.GoodsView;
import mvp.BasePresenter2;

/**
 * 我的收藏/足迹
 *
 */
public class CollectionPresenter extends BasePresenter2<GoodsSource, GoodsView> implements GoodsPresenter {


    public CollectionPresenter(GoodsView iCollectionRecordView) {
        super(iCollectionRecordView);
        model = new GoodsRecordStore(this);
    }

    @Override
    public void loadGoods(int type) {
        view.showGoods(model.getGoods(type));
    }

    @Override
    public void refreshGoods(int type, String itemId) {
        // Updates the record for this type and item, then shows the view's empty state instead of
        // reloading the list.
        model.updateGoods(type, itemId);
        view.showEmpty();
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
