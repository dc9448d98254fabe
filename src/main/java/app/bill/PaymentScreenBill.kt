package app.bill

import app.callback.BillContext
import app.permission.AmountParser

/**
 * A bill read from the texts of a payment-result or bill-detail screen: a value follows its label
 * ("支付时间", "收款方"...), the amount is the first text that is only an amount. A payment screen
 * is money going out, so an amount without sign becomes negative unless the screen says it came in.
 */
class PaymentScreenBill(
    amount: String,
    platform: String,
    callback: BillContext?,
    private val labels: Labels
) : BaseBill("", amount, "", "", "", "", "", "", platform, callback) {

    /** The label texts of one payment app's screens. */
    class Labels(
        val name: Array<String>,
        val time: Array<String>,
        val status: Array<String>,
        val account: Array<String>,
        val orderNumber: Array<String>,
        val remarks: Array<String>,
        val classify: Array<String>
    )

    override fun bindData() {
        val nodes = nodeTexts
        var amountIndex = -1
        for (i in nodes.indices) {
            val text = nodes[i]
            setFromNode("billName", text, labels.name, nodes, i + 1)
            setFromNode("billTime", text, labels.time, nodes, i + 1)
            setFromNode("billStatus", text, labels.status, nodes, i + 1)
            setFromNode("billAccount", text, labels.account, nodes, i + 1)
            setFromNode("billOrderNumber", text, labels.orderNumber, nodes, i + 1)
            setFromNode("billRemarks", text, labels.remarks, nodes, i + 1)
            setFromNode("billClassify", text, labels.classify, nodes, i + 1)
            if (amountIndex < 0 && AMOUNT_TEXT.matches(text)) {
                amountIndex = i
            }
        }
        if (amountIndex >= 0) {
            // BaseBill strips the half-width currency sign only.
            val amountText = nodes[amountIndex].replace('￥', '¥')
            setIfMatch("billAmount", amountText, arrayOf(amountText))
            if (isEmptyValue(billName)) {
                // The result page shows the payee just above the amount.
                val above = nodes.getOrNull(amountIndex - 1)
                if (above != null && above !in STATUS_TEXTS && !AMOUNT_TEXT.matches(above)) {
                    billName = above
                }
            }
        }
        if (isEmptyValue(billStatus)) {
            nodes.firstOrNull { it in STATUS_TEXTS }?.let { billStatus = it }
        }
        if (AmountParser.isAmount(billAmount) && !billAmount.startsWith("-") && !billAmount.startsWith("+")) {
            val income = nodes.any { text -> INCOME_TEXTS.any { text.contains(it) } }
            if (!income) billAmount = "-$billAmount"
        }
        billAmount = billAmount.removePrefix("+")
    }

    companion object {
        private val AMOUNT_TEXT = Regex("[-+]?\\s?[¥￥$]?\\s?\\d{1,3}(,\\d{3})*(\\.\\d+)?|[-+]?\\s?[¥￥$]?\\s?\\d+(\\.\\d+)?")
        private val STATUS_TEXTS = setOf("支付成功", "交易成功", "付款成功", "转账成功", "自动扣款成功", "已支付", "已收款", "收款成功")
        private val INCOME_TEXTS = listOf("已收款", "收款成功", "已存入零钱", "退款成功", "已到账")
    }
}
