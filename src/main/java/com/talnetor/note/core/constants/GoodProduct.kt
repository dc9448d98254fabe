package com.talnetor.note.core.constants

/**
 * The goods sold on the VIP page. Each call returns a new Info, since the page sets its price (in
 * fen) before paying.
 */
object GoodProduct {

    class Info(val productId: Int, val name: String, var price: Int)

    @JvmStatic
    fun yearVip(): Info = Info(1001, "年度会员", 0)

    @JvmStatic
    fun allVip(): Info = Info(1002, "永久会员", 0)
}
