/*
 * Holds one product listing's text fields as a Serializable data class and chooses which image
 * URLs to show for it.
 */
package com.cyvera.store.bean.state

import android.text.TextUtils
import java.io.Serializable

/**
 * Description:优惠券商品或者大淘客商品
 */
data class GoodGen (
        val couponmoney: String,
        val discount: String,
        val itemendprice: String,
        val itemid:String,
        val itempic: String,
        val itemprice: String,
        val itemsale:String,
        val itemsale2:String,
        val itemshorttitle: String,
        val itemtitle: String,
        val shopname: String,
        val storetype: Int,
        val taobao_image:String,
        val tkmoney: String,
        val tkrates: String,
        val videoid: String,
        val couponurl: String
):Serializable
{
        // Falls back to a one-item list of itempic when taobao_image is empty.
        fun getImages(): List<String> {
                // Kotlin split keeps empty pieces, so "a,b" gives [a, b] but "a," gives [a, ""].
                return if (TextUtils.isEmpty(taobao_image)) listOf(itempic) else taobao_image.split(",")
        }
}
