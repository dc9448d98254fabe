/*
 * Holds one bill's fields, fills them from on-screen text strings, and hands them to a callback. A
 * caller passes the screen's texts to setNodeTexts, and a subclass's bindData reads them. It
 * routes matching texts through setIfMatch or setFromNode into setField, which picks a field by
 * key name. submit then sends all fields as one BillInfoResult, but only when the amount parses.
 */
package app.bill

import app.callback.BillContext
import app.permission.AmountParser
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talnetor.note.core.ui.auto.bean.BillInfoResult

abstract class BaseBill(
    var billTime: String,
    var billAmount: String,
    var billRemarks: String,
    var billStatus: String,
    var billName: String,
    private var billClassify: String,
    var billAccount: String,
    private var billOrderNumber: String,
    private var platform: String,
    private var callback: BillContext?
) {

    val nodeTexts: MutableList<String> = mutableListOf()

    abstract fun bindData()

    fun setNodeTexts(nodeTextList: List<String>) {
        LogUtils.d("node list data : " + GsonUtils.toJson(nodeTextList))
        this.nodeTexts.clear()
        this.nodeTexts.addAll(nodeTextList)
    }

    /**
     * The match is exact and case-sensitive on the whole string, so an empty filter array never
     * matches.
     */
    private fun matchesFilter(nodeName: String, arrayOfFilter: Array<String>): Boolean {
        return arrayOfFilter.any { nodeName == it }
    }

    /**
     * Unknown keys are ignored without error. For an amount such as "¥1,234.50", the currency
     * signs, commas and spaces are removed, leaving "1234.50".
     */
    private fun setField(nodeName: String, nodeText: String) {
        when (nodeName) {
            "billName" -> billName = nodeText
            "billTime" -> billTime = nodeText
            "billStatus" -> billStatus = nodeText
            "billRemarks" -> billRemarks = nodeText
            "billAmount" -> billAmount = nodeText.replace(Regex("[¥$€£, ]"), "")
            "billClassify" -> billClassify = nodeText
            "billAccount" -> billAccount = nodeText
            "billOrderNumber" -> billOrderNumber = nodeText
            "platform" -> platform = nodeText
        }
    }

    /**
     * The value is both the tested label and the stored text. The filter sees the untrimmed value,
     * so " abc" does not match a filter "abc", although the stored text would have been trimmed.
     */
    fun setIfMatch(key: String, value: String, arrayOfFilter: Array<String>) {
        if (matchesFilter(value, arrayOfFilter)) {
            setField(key, value.trim())
        }
    }

    /**
     * When the value matches, the text stored is the one at index in nodeList. A negative or
     * out-of-range index makes getOrNull return null, so nothing is set.
     */
    fun setFromNode(key: String, value: String, arrayOfFilter: Array<String>, nodeList: List<String>, index: Int) {
        if (matchesFilter(value, arrayOfFilter)) {
            nodeList.getOrNull(index)?.let { setField(key, it.trim()) }
        }
    }

    /**
     * Treats null, an empty string and the literal "空" as empty.
     */
    fun isEmptyValue(nodeText: String?): Boolean {
        return nodeText.isNullOrEmpty() || nodeText == "空"
    }

    /**
     * 提交数据
     */
    fun submit() {
        // If the amount fails AmountParser.isAmount, nothing is delivered or logged.
        if (!AmountParser.isAmount(billAmount)) {
            return
        }
        callback?.onBillResult(BillInfoResult(billTime, billAmount, billRemarks, billStatus, billName, billClassify,  billAccount, billOrderNumber, platform))
        // Called only for its logging side effect; the returned string is discarded.
        toString()
    }

    override fun toString(): String {
        // The platform field is not included in this text.
        val data = "名称=$billName \n交易时间=$billTime \n金额=$billAmount \n账户=$billAccount \n分类=$billClassify \n备注=$billRemarks \n状态=$billStatus \n单号=$billOrderNumber \n"
        LogUtils.i("Bill data:\n $data")
        return data
    }
}
