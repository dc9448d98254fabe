/*
 * Stores goods records in the cache under one key per type, so type 3 uses "goods_record_3".
 * getGoods reads that list, and updateGoods writes it back without any entry whose itemid matches.
 * An id that is not present leaves the contents unchanged.
 */
package app.store.goods

import mvp.BasePresenter
import cache.CacheManager
import com.cyvera.store.bean.state.GoodGen
import goods.GoodsPresenter
import goods.GoodsSource

class GoodsRecordStore(presenter: GoodsPresenter) :
    BasePresenter<GoodsPresenter>(presenter), GoodsSource {

    override fun getGoods(type: Int): List<GoodGen> =
        CacheManager.getInstance().getList("goods_record_$type", Array<GoodGen>::class.java)

    override fun updateGoods(type: Int, itemid: String) {
        val cache = "goods_record_$type"
        val listGoods = CacheManager.getInstance()
            .getList(cache, Array<GoodGen>::class.java)
            .filterNot { it.itemid == itemid }
            .toMutableList()
        CacheManager.getInstance().putList(cache, listGoods)
    }

}
