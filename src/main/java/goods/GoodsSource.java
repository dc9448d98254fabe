package goods;

import com.cyvera.store.bean.state.GoodGen;

import java.util.List;

/**
 * Where a goods record list (favourites, history ...) is kept, one list per type.
 */
public interface GoodsSource {

    List<GoodGen> getGoods(int type);

    /**
     * Drops the good with this itemid from the list of this type.
     */
    void updateGoods(int type, String itemid);
}
