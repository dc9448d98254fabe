/*
 * Builds the compact GoodGen record from a goods detail. It computes a commission amount and a
 * discount label, and formats prices, rates and sales counts as text.
 */
package mapper

import android.text.TextUtils
import app.screen.NumberUtils
import com.cyvera.store.bean.domain.GoodDetailBean
import com.cyvera.store.bean.state.GoodGen

/**
 * Turns a goods detail into the compact GoodGen kept in the local records.
 */
object GoodMapper {

    @JvmStatic
    fun toGoodGen(goods: GoodDetailBean): GoodGen {
        // Half of the rate percentage of the final price: rate 20, price 50 gives 5.
        val tkmoney: Double = goods.tkrates * 0.01 * goods.itemendprice * 0.5
        // Discount in tenths (折): 10 × (final price − commission) / original price. The added 0.01
        // keeps a zero price from dividing by zero. For example, price 100, final 50 and rate 20
        // give commission 5 and a discount of 10 × 45 / 100.01 ≈ 4.5.
        val discount: Double = 10 * (goods.itemendprice - tkmoney) / (goods.itemprice * 1.0 + 0.01)
        // itempic takes the first image, while taobao_image joins all of them with commas. Shop
        // type "B" becomes storetype 1, and any other type becomes 0.
        return GoodGen(
            couponmoney = goods.couponmoney,
            discount = NumberUtils.formatDecimal(discount) + "折",
            itemendprice = NumberUtils.formatDecimal(goods.itemendprice),
            itemid = goods.itemid,
            itempic = goods.images[0],
            itemprice = NumberUtils.formatDecimal(goods.itemprice),
            itemsale = countText(goods.itemsale),
            itemsale2 = goods.itemsale2,
            itemshorttitle = goods.itemtitle,
            itemtitle = goods.itemtitle,
            shopname = goods.shopname,
            storetype = if (goods.shoptype == "B") 1 else 0,
            taobao_image = TextUtils.join(",", goods.images),
            tkmoney = NumberUtils.formatNumber(tkmoney, "0.##"),
            tkrates = NumberUtils.formatNumber(goods.tkrates, "0.##"),
            videoid = goods.videoid.toString(),
            couponurl = goods.couponurl
        )
    }

    /** 数量达到一万时以“万”为单位显示 */
    private fun countText(count: Int): String {
        // For example, 25000 gives formatDecimal of 2.5 followed by 万, while 9999 stays "9999".
        if (count >= 10000) {
            return NumberUtils.formatDecimal(count / 10000.0) + "万"
        }
        return count.toString()
    }
}
