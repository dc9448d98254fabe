package com.talnetor.note.core.constants

import com.talnetor.notese.R
import com.blankj.utilcode.util.SPUtils
import com.talnetor.note.core.repository.data.OnlineConfig
import com.talnetor.note.core.repository.data.Payment
import com.talnetor.note.core.repository.data.VipProduct
import com.talnetor.note.core.ui.vip.VipOnlineConfig

/**
 * VIP privileges shown on the VIP page, and the products and payment methods taken from the
 * online config. A limited-time product (validTime > 0) counts down from the time the offer was
 * first shown on this install (activeTime); once it has run out, the regular product takes its
 * place.
 */
object Vip {

    /** One privilege row: name, description, and the icon shown in the list and the dialog. */
    class Info(val name: String, val desc: String, val icon: Int) {
        val image: Int
            get() = icon
    }

    @JvmStatic
    fun infos(): Array<Info> = arrayOf(
        Info("云端同步", "记录和账户备份到云端，换手机、多设备也不会丢失", R.drawable.vip_sync),
        Info("图片记账", "记账时添加图片不限次数", R.drawable.vip_picture),
        Info("会员主题", "全部会员主题免费使用", R.drawable.vip_theme),
        Info("多账本", "新建多个账本，分开记录家庭、生意、旅行", R.drawable.vip_book),
        Info("预算管理", "月度预算和分类预算，花钱心中有数", R.drawable.vip_budget)
    )

    /** The time the limited-time offer started on this install (stored on first use). */
    @JvmStatic
    fun activeTime(): Long = manager.getStartTime()

    @JvmField
    val manager = Manager()

    class Manager {
        private val keyStartTime = "vip_active_time"

        private fun config(): OnlineConfig? {
            val online = VipOnlineConfig.getInstance()
            if (online.getOnlineConfig() == null) {
                online.initOnlineConfig()
            }
            return online.getOnlineConfig()
        }

        fun getStartTime(): Long {
            var start = SPUtils.getInstance().getLong(keyStartTime, 0L)
            if (start == 0L) {
                start = System.currentTimeMillis()
                SPUtils.getInstance().put(keyStartTime, start)
            }
            return start
        }

        fun getPayments(): List<Payment> = config()?.payment ?: emptyList()

        /**
         * The year product on offer now: a limited-time product while its time has not run out,
         * otherwise the regular one (validTime 0), otherwise the default product.
         */
        fun getCurrentProduct(): VipProduct {
            val products = config()?.vipProduct ?: return getDefaultProduct()
            val elapsed = System.currentTimeMillis() - getStartTime()
            products.firstOrNull { it.validTime > 0 && it.validTime - elapsed >= 0 }?.let { return it }
            return products.firstOrNull { it.validTime == 0L } ?: getDefaultProduct()
        }

        /** The lifetime product, or the regular year product when the config has none. */
        fun getDefaultProduct(): VipProduct {
            val config = config()
            return config?.vipPlus?.firstOrNull { it.validTime == 0L }
                ?: config?.vipPlus?.firstOrNull()
                ?: config?.vipProduct?.firstOrNull { it.validTime == 0L }
                ?: VipProduct(name = "永久会员", price = 68f, desc = "一次开通 永久使用")
        }
    }
}
