package com.calbedor.store.bean.state

import android.text.TextUtils

data class GoodGen(
    val couponmoney: String,// 券金额
    val discount: String,//折扣
    val itemendprice: String,//券后价
    val itemid: String,//商品id
    val itempic: String,//商品图片
    val itemprice: String,//商品原价
    val itemsale: String,//商品销量1
    val itemsale2: String,//商品销量2
    val itemshorttitle: String,//小标题
    val itemtitle: String,//标题
    val shopname: String,//商家名
    val storetype: Int,//店铺类型 1 天猫 0淘宝
    val taobao_image: String,//商品主图图片列表
    val tkmoney: String,//佣金
    val tkrates: String,//佣金比例
    val videoid: String,//视频id
    val couponurl: String,//优惠券链接
) {
    /**
     * Uses the single itempic when taobao_image is empty; otherwise splits on commas, so "a,b"
     * gives two images.
     */
    val images: List<String>
        get() {
            return if (TextUtils.isEmpty(taobao_image)) {
                listOf(itempic)
            } else {
                taobao_image.split(",")
            }
        }
}
