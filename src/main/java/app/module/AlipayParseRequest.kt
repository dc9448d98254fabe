package app.module

import app.bill.BaseBill
import app.bill.PaymentScreenBill
import app.callback.BillContext

/**
 * Builds the bill of an Alipay screen (payment result page or bill details). windowType: 0 = the
 * "支付成功" page, 1 = a bill-details page.
 */
class AlipayParseRequest(
    val amount: String = "",
    val paymentName: String = "支付宝",
    val windowType: Int = 0,
    val context: BillContext? = null
) : ModuleProvider {

    override fun getProvider(): BaseBill = PaymentScreenBill(amount, paymentName, context, LABELS)

    companion object {
        private val LABELS = PaymentScreenBill.Labels(
            name = arrayOf("收款方", "对方账户", "收款方全称", "商家"),
            time = arrayOf("支付时间", "创建时间", "转账时间"),
            status = arrayOf("交易状态", "当前状态"),
            account = arrayOf("付款方式", "支付方式"),
            orderNumber = arrayOf("订单号", "商户单号"),
            remarks = arrayOf("商品说明", "转账备注", "备注"),
            classify = arrayOf("账单分类")
        )
    }
}
