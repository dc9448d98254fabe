/*
 * Model behind a goods detail screen. It posts network requests for similar goods and for adding a
 * good. It also keeps per-type record lists of goods in the disk cache, under the key
 * "goods_record_<type>". requestGoodsRecord rewrites one of those lists. requestCollectionStatus
 * only reads the list with type 1. Each network call is tagged with this model instance.
 */
package com.calbedor.store.ui.store.good_detail

import com.blankj.utilcode.util.GsonUtils
import com.zenraria.common.base.mvp.BaseModel
import com.zenraria.common.diskcache.DiskCacheLoader
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpOptions
import com.zenraria.common.network.HttpResult
import com.calbedor.store.bean.domain.GoodDetailBean
import com.calbedor.store.bean.state.GoodGen
import com.calbedor.store.bean.state.toGoodGen
import com.calbedor.store.constants.StoreHttpConstants
import java.util.UUID
import kotlin.math.min

class GoodDetailModel(presenter: IGoodDetailContract.IPressenter) :
        BaseModel<IGoodDetailContract.IPressenter>(presenter), IGoodDetailContract.IModel {

    override fun requestSimilarInfo(id: String, callBack: HttpCallBack) {
        HttpOptions
                .url(StoreHttpConstants.SUBJECT_GOODS_LIKE_URL)
                .params("itemid", id)
                .params("rad", UUID.randomUUID().toString())
                .tag(this)
                .post(callBack)
    }

    /**
     * Removes the good from the record list of the given type; a positive status
     * puts it back at the front. At most 20 records are kept.
     */
    override fun requestGoodsRecord(type: Int, status: Int, goods: GoodDetailBean) {
        val data = "goods_record_$type"
        val obtain =
                DiskCacheLoader.getInstance().getList(data, Array<GoodGen>::class.java)
                        .filter { it.itemid != goods.itemid }
                        .toMutableList()
        // With status 0 or below, the call only deletes the good from the list.
        if (status > 0) {
            obtain.add(0, goods.toGoodGen())
        }
        // Keeps the first 20 entries, which are the newest. For example, 20 stored records plus
        // one new one make 21, and the oldest is cut off. An empty list gives min(20, 0) = 0 and
        // stores an empty list.
        DiskCacheLoader.getInstance().put(data, obtain.subList(0, min(20, obtain.size)))
    }

    override fun requestCollectionStatus(itemid: String): Boolean {
        val data = "goods_record_1"
        // Type 1 is the list checked for collection status. Returns false when the list is empty
        // or has no entry with this itemid.
        return DiskCacheLoader.getInstance().getList(data, Array<GoodGen>::class.java).any { it.itemid == itemid }
    }

    override fun addGood(good: GoodDetailBean) {
        HttpOptions
                .url(StoreHttpConstants.ADD_GOOD)
                .params("good", GsonUtils.toJson(good.toGoodGen()))
                .tag(this)
                .post(object : HttpCallBack() {
                    override fun onFailure(code: Int) {
                    }

                    override fun onResponse(result: HttpResult) {
                    }
                })
    }
}
