package app.callback

import com.talnetor.note.core.ui.auto.bean.BillInfoResult

/**
 * Receives a bill that BaseBill.submit read from a payment screen (the auto-bookkeeping service).
 */
interface BillContext {
    fun onBillResult(result: BillInfoResult)
}
