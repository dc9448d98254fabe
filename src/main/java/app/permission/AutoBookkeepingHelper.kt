package app.permission

import android.app.Notification
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.bill.BaseBill
import app.module.ModuleProvider
import app.storage.Prefs
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.talnetor.note.core.ui.auto.bean.NotificationBean

/**
 * Helpers of the auto-bookkeeping service: reading node trees and notifications of the payment
 * apps, and turning the texts of a payment-result screen into a bill.
 */
object AutoBookkeepingHelper {

    /** Adds the text (or, without text, the content description) of the node and all its descendants, in screen order. */
    @JvmStatic
    fun collectNodeText(node: AccessibilityNodeInfo?, texts: MutableList<String>) {
        if (node == null) return
        val text = node.text?.toString()?.trim()
        if (!text.isNullOrEmpty()) {
            texts.add(text)
        } else {
            val description = node.contentDescription?.toString()?.trim()
            if (!description.isNullOrEmpty()) texts.add(description)
        }
        for (i in 0 until node.childCount) {
            collectNodeText(node.getChild(i), texts)
        }
    }

    /** The title and texts of a notification event; null when the event carries no notification. */
    @JvmStatic
    fun parseNotification(event: AccessibilityEvent): NotificationBean? {
        val notification = event.parcelableData as? Notification
        if (notification == null) {
            // Some systems only put the ticker texts on the event.
            if (event.text.isNullOrEmpty()) return null
            return NotificationBean(title = event.text.joinToString(""), text = event.text.joinToString(""))
        }
        val extras = notification.extras
        return NotificationBean(
            title = extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: "",
            text = extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
                ?: notification.tickerText?.toString() ?: "",
            subTitle = extras?.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString() ?: "",
            infoText = extras?.getCharSequence(Notification.EXTRA_INFO_TEXT)?.toString() ?: ""
        )
    }

    /** Keeps the last payment notification seen. */
    @JvmStatic
    fun saveNotification(bean: NotificationBean) {
        Prefs.putString("auto_last_notification", GsonUtils.toJson(bean))
    }

    /** Keeps the node texts of the last WeChat payment screen read. */
    @JvmStatic
    fun saveWeChatNodes(nodes: List<String>) {
        Prefs.putString("auto_wechat_nodes", GsonUtils.toJson(nodes))
    }

    /**
     * Runs [onFound] when a node text of the tree equals (exactMatch) or contains one of the
     * keywords.
     */
    @JvmStatic
    fun searchKeyword(keywords: Array<String>, root: AccessibilityNodeInfo?, onFound: () -> Unit, exactMatch: Boolean) {
        if (root == null) return
        val texts = mutableListOf<String>()
        collectNodeText(root, texts)
        val found = texts.any { text ->
            keywords.any { if (exactMatch) text == it else text.contains(it) }
        }
        if (found) onFound()
    }

    /**
     * Lets the provider's bill read the node texts and submit itself (a bill with a valid amount
     * reaches its BillContext). Returns the bill, or null when there is none.
     */
    @JvmStatic
    fun createRecord(provider: ModuleProvider, nodes: List<String>): BaseBill? {
        val bill = provider.provider ?: return null
        bill.setNodeTexts(nodes)
        bill.bindData()
        bill.submit()
        return bill
    }

    /**
     * With the reminder on ("accessibility_tips", set on the auto-bookkeeping page), tells the user
     * when the accessibility service has stopped.
     */
    @JvmStatic
    fun checkAccessibility(context: Context) {
        if (!Prefs.getBoolean("accessibility_tips", false)) return
        val (granted, running) = PermissionHelper.getAccessibilityStatus()
        if (!granted || !running) {
            ToastUtils.showLong("自动记账服务已关闭，请到自动记账页面重新开启无障碍权限")
        }
    }
}
