package com.talnetor.note.core.repository.data

/**
 * A payment method of the online config: name (微信支付 / 金币支付), text colour, icon url, a
 * discount badge when above 0, and whether it is offered.
 */
data class Payment(
    val name: String = "",
    val color: String = "#333333",
    val image: String = "",
    val discount: Int = 0,
    val isEnable: Boolean = true
)
