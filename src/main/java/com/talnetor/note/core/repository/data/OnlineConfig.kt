package com.talnetor.note.core.repository.data

/**
 * The online config (asset onlineConfig.json, SP online_config_cache, appConfigUrl key
 * online_config_new): payment methods, the year VIP products (limited-time offer first, then the
 * regular price) and the lifetime VIP products.
 */
data class OnlineConfig(
    var isForceUpdate: Boolean = false,
    var payment: MutableList<Payment> = mutableListOf(),
    var vipProduct: MutableList<VipProduct>? = null,
    var vipPlus: MutableList<VipProduct>? = null
)
