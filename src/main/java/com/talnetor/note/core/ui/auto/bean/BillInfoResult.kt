/*
 * Serializable record of one bill, with all nine fields kept as strings. Equality, hashing and
 * toString cover every field, including the private status and order number, which cannot be read
 * from outside but still decide whether two results match.
 */
package com.talnetor.note.core.ui.auto.bean

import java.io.Serializable

class BillInfoResult(
    val billTime: String,
    val billAmount: String,
    val billRemarks: String,
    private val billStatus: String,
    val billName: String,
    val billClassify: String,
    val billAccount: String,
    private val billOrderNumber: String,
    val platform: String
) : Serializable {
    /**
     * Comparison is plain string equality per field, so the same amount written differently, such
     * as 1.0 and 1.00, makes two results unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillInfoResult) return false

        if (billTime != other.billTime) return false
        if (billAmount != other.billAmount) return false
        if (billRemarks != other.billRemarks) return false
        if (billStatus != other.billStatus) return false
        if (billName != other.billName) return false
        if (billClassify != other.billClassify) return false
        if (billAccount != other.billAccount) return false
        if (billOrderNumber != other.billOrderNumber) return false
        if (platform != other.platform) return false

        return true
    }

    /**
     * 31-multiplier fold over the same nine fields in declaration order, so results that are equal
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = billTime.hashCode()
        result = 31 * result + billAmount.hashCode()
        result = 31 * result + billRemarks.hashCode()
        result = 31 * result + billStatus.hashCode()
        result = 31 * result + billName.hashCode()
        result = 31 * result + billClassify.hashCode()
        result = 31 * result + billAccount.hashCode()
        result = 31 * result + billOrderNumber.hashCode()
        result = 31 * result + platform.hashCode()
        return result
    }

    override fun toString(): String {
        return "BillInfoResult(billTime=$billTime, billAmount=$billAmount, billRemarks=$billRemarks, billStatus=$billStatus, billName=$billName, billClassify=$billClassify, billAccount=$billAccount, billOrderNumber=$billOrderNumber, platform=$platform)"
    }
}
