package com.cyvera.store.ui.store.good_detail

import api.ApiUrls
import cache.CacheManager
import com.blankj.utilcode.util.GsonUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.cyvera.store.bean.domain.GoodDetailBean
import com.cyvera.store.bean.state.GoodGen
import app.http.RequestBuilder
import mapper.GoodMapper
import mvp.BasePresenter
import java.util.UUID
import kotlin.math.min

class GoodDetailModel(presenter: GoodDetailPresenterContract) :
    BasePresenter<GoodDetailPresenterContract>(presenter), GoodDetailModelContract {

    override fun loadRecommendGoods(id: String, callBack: HttpCallBack) {
        RequestBuilder.create(ApiUrls.GOOD_RECOMMEND)
            .addParam("itemid", id)
            .addParam("rad", UUID.randomUUID().toString())
            .setTag(this)
            .execute(callBack)
    }

    /**
     * Each record type has its own list under "goods_record_<recordType>". The good is always
     * removed first, so it appears at most once. When change > 0 it is put back at the front,
     * newest first. When change <= 0 it is only removed.
     */
    override fun collectGood(recordType: Int, change: Int, goods: GoodDetailBean) {
        val key = "goods_record_" + recordType
        val collects = CacheManager.getInstance().getList(key, Array<GoodGen>::class.java)
            .filter { it.itemid != goods.itemid }
            .toMutableList()
        if (change > 0) {
            collects.add(0, GoodMapper.toGoodGen(goods))
        }
        // Keep at most 20 records
        CacheManager.getInstance().putList(
            key,
            collects.subList(0, min(20, collects.size))
        )
    }

    override fun prepareShare(good: GoodDetailBean) {
        RequestBuilder.create(ApiUrls.ADD_GOOD)
            .addParam("good", GsonUtils.toJson(GoodMapper.toGoodGen(good)))
            .setTag(this)
            .execute(object : HttpCallBack() {
                override fun onSuccess(result: HttpResult) {
                }

                override fun onFailure(code: Int) {
                }
            })
    }

    override fun isCollected(itemid: String): Boolean {
        // Only reads list 1, so it reflects collectGood calls made with record type 1.
        val key = "goods_record_" + 1
        val collects = CacheManager.getInstance().getList(key, Array<GoodGen>::class.java)
        return collects.any { it.itemid == itemid }
    }
}
