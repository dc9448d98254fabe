package collection;

import app.store.goods.GoodsRecordStore;
import goods.GoodsPresenter;
import goods.GoodsSource;
import goods.GoodsView;

/**
 * Favourites and history: reads and edits the locally kept goods records (GoodsRecordStore,
 * cache key goods_record_&lt;type&gt;) and hands them to the view.
 */
public class CollectionPresenter implements GoodsPresenter {
    private GoodsView view;
    private GoodsSource source;

    public CollectionPresenter(GoodsView view) {
        this.view = view;
        this.source = new GoodsRecordStore(this);
    }

    @Override
    public void loadGoods(int type) {
        if (view == null) {
            return;
        }
        view.showGoods(source.getGoods(type));
    }

    @Override
    public void refreshGoods(int type, String itemid) {
        if (view == null) {
            return;
        }
        source.updateGoods(type, itemid);
        view.showEmpty();
    }

    @Override
    public void onDestroy() {
        view = null;
        source = null;
    }
}
