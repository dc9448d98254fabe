package goods;

import com.cyvera.store.bean.state.GoodGen;

import java.util.List;

/**
 * View of a goods record screen.
 */
public interface GoodsView {

    void showGoods(List<GoodGen> goods);

    /**
     * The long-pressed good was removed from the records.
     */
    void showEmpty();
}
