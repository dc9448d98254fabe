/*
 * Decides whether an accessibility node tree shows a finished payment by gathering its texts with
 * AutoBookkeepingHelper.collectNodeText and looking for a success marker or enough detail labels;
 * a match returns all gathered texts.
 */
package app.payment

import android.view.accessibility.AccessibilityNodeInfo
import app.permission.AutoBookkeepingHelper

object PaymentStatusChecker {

    fun checkPaymentStatus(
        nodeInfo: AccessibilityNodeInfo,
        isWechatPay: Boolean = false
    ): Pair<Boolean, List<String>> {
        val nodes = mutableListOf<String>()
        AutoBookkeepingHelper.collectNodeText(nodeInfo, nodes)

        if (nodes.contains("支付成功")) {
            return Pair(true, nodes)
        }

        // This marker counts only when isWechatPay is false.
        if (!isWechatPay && nodes.contains("本服务由财付通提供")) {
            return Pair(true, nodes)
        }

        // Without the explicit success text, three or more known detail labels count as a result page
        val keys = listOf(
            "当前状态", "支付方式", "转账时间", "收款时间",
            "支付时间", "转账单号", "交易单号", "商户单号"
        )
        // Duplicates count too, so one label shown three times passes.
        val has = nodes.filter { it in keys }
        if (has.size >= 3) {
            return Pair(true, nodes)
        }

        // A miss returns an empty list, not the gathered texts.
        return Pair(false, mutableListOf())
    }
}
