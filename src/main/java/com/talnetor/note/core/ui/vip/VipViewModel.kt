/*
 * Exposes VIP screen state as LiveData. The default product, the payments and the invitation code
 * are loaded from Vip.manager and InvitationUtils when the ViewModel is created. The current
 * product is filled only when loadCurrentProduct is called. Every write uses postValue, so it may
 * come from any thread and reaches observers later on the main thread.
 */
package com.talnetor.note.core.ui.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.talnetor.note.core.constants.Vip
import com.talnetor.note.core.repository.data.Payment
import com.talnetor.note.core.repository.data.VipProduct
import com.talnetor.note.core.utils.InvitationUtils

class VipViewModel : BaseViewModel() {

    private val mutableCurrentProduct: MutableLiveData<VipProduct> = MutableLiveData()
    private val mutableDefaultProduct: MutableLiveData<VipProduct> = MutableLiveData()
    private val mutablePayments: MutableLiveData<List<Payment>> = MutableLiveData()
    private val mutableInviteCode: MutableLiveData<String> = MutableLiveData()

    /**
     * Views get read-only LiveData; only this class writes through the MutableLiveData fields.
     */
    private val currentProduct: LiveData<VipProduct> = mutableCurrentProduct
    private val defaultProduct: LiveData<VipProduct> = mutableDefaultProduct
    private val payments: LiveData<List<Payment>> = mutablePayments
    private val inviteCode: LiveData<String> = mutableInviteCode

    init {
        loadDefaultProduct()
        mutablePayments.postValue(Vip.manager.getPayments())
        mutableInviteCode.postValue(InvitationUtils.getInvitationCode())
    }

    fun getInviteCode() = inviteCode
    fun getPayments() = payments
    fun getDefaultProduct() = defaultProduct
    /**
     * The product is returned synchronously while the LiveData update is delivered later, so a
     * caller that needs the value right away should use the return value.
     */
    fun loadDefaultProduct(): VipProduct {
        val product = Vip.manager.getDefaultProduct()
        mutableDefaultProduct.postValue(product)
        return product
    }

    fun getCurrentProduct() = currentProduct
    fun loadCurrentProduct(): VipProduct {
        val product =
            Vip.manager.getCurrentProduct()
        mutableCurrentProduct.postValue(product)
        return product
    }

    /**
     * Overrides the code loaded at creation; observers see the new code once the posted update
     * runs.
     */
    fun setInviteCode(code: String) {
        mutableInviteCode.postValue(code)
    }
}
