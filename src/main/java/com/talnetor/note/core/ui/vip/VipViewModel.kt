package com.talnetor.note.core.ui.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.r_2
import app.base.BaseViewModel
import com.talnetor.note.core.constants.Vip
import com.talnetor.note.core.repository.data.Payment
import com.talnetor.note.core.repository.data.VipProduct
import com.talnetor.note.core.utils.InvitationUtils

class VipViewModel : BaseViewModel() {

    private val mutableCurrentProduct: r_2<VipProduct> = r_2()
    private val mutableDefaultProduct: r_2<VipProduct> = r_2()
    private val mutablePayments: r_2<List<Payment>> = r_2()
    private val mutableInviteCode: r_2<String> = r_2()

    /**
     * Views get read-only LiveData; only this class writes through the r_2 fields.
     */
    private val currentProduct: LiveData<VipProduct> = mutableCurrentProduct
    private val defaultProduct: LiveData<VipProduct> = mutableDefaultProduct
    private val payments: LiveData<List<Payment>> = mutablePayments
    private val inviteCode: LiveData<String> = mutableInviteCode

    /**
     * The current product is not loaded here; it stays empty until loadCurrentProduct runs.
     */
    init {
        loadDefaultProduct()
        mutablePayments.j(Vip.manager.getPayments())
        mutableInviteCode.j(InvitationUtils.getInviteCode())
    }

    fun getInviteCode() = inviteCode
    fun getPayments() = payments
    fun getDefaultProduct() = defaultProduct
    /**
     * Publishes the product and also returns it for direct use.
     */
    fun loadDefaultProduct(): VipProduct {
        val product = Vip.manager.getDefaultProduct()
        mutableDefaultProduct.j(product)
        return product
    }

    fun getCurrentProduct() = currentProduct
    fun loadCurrentProduct(): VipProduct {
        val product =
            Vip.manager.getCurrentProduct()
        mutableCurrentProduct.j(product)
        return product
    }

    fun setInviteCode(code: String) {
        mutableInviteCode.j(code)
    }
}
