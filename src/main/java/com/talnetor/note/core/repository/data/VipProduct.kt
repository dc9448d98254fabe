package com.talnetor.note.core.repository.data

/**
 * A VIP product of the online config. price is in yuan; validTime is the length of a limited-time
 * offer (days in the config, milliseconds once VipOnlineConfig.applyConfig has run), 0 for a
 * regular product.
 */
data class VipProduct(
    val productId: Int = 0,
    val name: String = "",
    val price: Float = 0f,
    val desc: String = "",
    val image: String = "",
    var validTime: Long = 0
)
