/*
 * Reads and edits the same disk-cached "goods_record_<type>" lists that GoodDetailModel writes,
 * for a collection/record screen. Loading returns the stored list as it is. Deleting reads the
 * list, removes the entries with a given itemid and writes the rest back.
 */
package com.calbedor.store.ui.user.collection.model

import com.zenraria.common.base.mvp.BaseModel
import com.zenraria.common.diskcache.DiskCacheLoader
import com.calbedor.store.bean.domain.GoodDetailBean
import com.calbedor.store.bean.state.GoodGen
import com.calbedor.store.ui.user.collection.contract.ICollectionRecord

class CollectionModel(presenter: ICollectionRecord.IPresenter) :
    BaseModel<ICollectionRecord.IPresenter>(presenter), ICollectionRecord.IModel {

    override fun loadGoodsRecord(type: Int): List<GoodGen> {
        return DiskCacheLoader.getInstance().getList("goods_record_$type", Array<GoodGen>::class.java)
    }

    override fun deleteGoodsRecord(type: Int, itemid: String) {
        val data = "goods_record_$type"
        // Every entry with the given itemid is removed. If none matches, the list is stored
        // unchanged. Entries are read here as GoodDetailBean, while loadGoodsRecord reads them as
        // GoodGen.
        val obtain =
            DiskCacheLoader.getInstance().getList(data, Array<GoodDetailBean>::class.java).filter { it.itemid != itemid }.toMutableList()
        DiskCacheLoader.getInstance().put(data, obtain)
    }
}
