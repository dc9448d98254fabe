/*
 * Converts a GoodDetailBean into the text-ready GoodGen. It derives commission and discount,
 * formats the numbers, shortens large sales counts and flattens the images into a comma-separated
 * string.
 */
@file:JvmName("GoodGenKt")

package com.calbedor.store.bean.state

import com.zenraria.common.utils.DoubleUtils
import com.zenraria.common.utils.JSONUtils
import com.calbedor.store.bean.domain.GoodDetailBean

/**
 *
 * 需要处理的 discount tkmoney tkrates itemsale itemsale2 storetype
 */
fun GoodDetailBean.toGoodGen(): GoodGen {
    // Half of tkrates percent of the post-coupon price: tkrates 20 and itemendprice 50 give 5.
    var tkmoney: Double = tkrates * 0.01 * itemendprice * 0.5
    // The added 0.01 keeps a zero itemprice from dividing by zero; itemprice 100 then gives
    // 10*(50-5)/100.01 ≈ 4.5.
    var discount: Double = 10 * (itemendprice - tkmoney) / ((itemprice * 1.0) + 0.01)
    // For taobao_image, brackets and quotes are removed from the JSON list, leaving the
    // comma-joined form that GoodGen.images splits again.
    return GoodGen(
        couponmoney = couponmoney,
        discount = DoubleUtils.cutDecimalOrInt(discount) + "折",
        itemendprice = DoubleUtils.cutDecimalOrInt(itemendprice),
        itemid = itemid,
        itempic = images[0],
        itemprice = DoubleUtils.cutDecimalOrInt(itemprice),
        itemsale = handlerNumber(itemsale),
        itemsale2 = itemsale2,
        itemshorttitle = itemtitle,
        itemtitle = itemtitle,
        shopname = shopname,
        storetype = if (shoptype == "B") 1 else 0,
        taobao_image = JSONUtils.obj2Str(images).replace("[", "").replace("]", "").replace("\"",""),
        tkmoney = DoubleUtils.cutDecimal(tkmoney, "0.##"),
        tkrates = DoubleUtils.cutDecimal(tkrates, "0.##"),
        videoid = videoid.toString(),
        couponurl = couponurl
    )
}

/**
 * 数量达到一万时以“万”为单位显示
 */
fun handlerNumber(like_count: Int): String {
    // For example, 12345 becomes 1.2345 before formatting and gets the 万 suffix.
    if (like_count >= 10000) {
        val num: Double = like_count * 1.0 / 10000
        return "${DoubleUtils.cutDecimalOrInt(num)}万"
    }
    return like_count.toString()
}
