package app.payment

import android.view.accessibility.AccessibilityNodeInfo
import app.permission.AutoBookkeepingHelper

object PaymentResultParser {

    fun parsePaymentResult(nodeInfo: AccessibilityNodeInfo): Triple<Boolean, List<String>, Int> {
        val nodes = mutableListOf<String>()
        AutoBookkeepingHelper.collectNodeText(nodeInfo, nodes)

        if (nodes.contains("支付成功")) {
            return Triple(true, nodes, 0)
        }

        // Without the explicit success text, three or more known detail labels count as a result page
        val keys = listOf(
            "交易成功", "自动扣款成功", "付款方式", "支付时间", "创建时间",
            "转账时间", "订单号", "账单分类", "商户单号"
        )
        // Repeats count: one label appearing three times also reaches the threshold.
        val has = nodes.filter { it in keys }
        if (has.size >= 3) {
            return Triple(true, nodes, 1)
        }
        
        // Failure returns no texts; the flag is 0 only for an exact success node.
        return Triple(false, mutableListOf(), 1)
    }
}
