package app.module

import app.bill.BaseBill
import app.bill.PaymentScreenBill
import app.callback.BillContext

/**
 * Builds the bill of a WeChat pay screen (payment result page, bill details or the payment
 * notification). windowType: 0 = from the notification, 1 = from the WeChat window.
 */
class WechatParseRequest(
    val amount: String = "",
    val paymentName: String = "微信",
    val windowType: Int = 1,
    val context: BillContext? = null
) : ModuleProvider {

    override fun getProvider(): BaseBill = PaymentScreenBill(amount, paymentName, context, LABELS)

    companion object {
        private val LABELS = PaymentScreenBill.Labels(
            name = arrayOf("收款方", "商户全称", "收款人", "转账给", "对方"),
            time = arrayOf("支付时间", "转账时间", "收款时间"),
            status = arrayOf("当前状态"),
            account = arrayOf("支付方式"),
            orderNumber = arrayOf("交易单号", "转账单号"),
            remarks = arrayOf("商品", "转账说明", "备注"),
            classify = arrayOf()
        )
    }
}
