/*
 * Turns a recognised bill into a TNote and hands it to AutoBookkeepingService for display.
 * recordBill drives the flow: the amount's sign picks the note type and the rule set, then the
 * parsed time, the joined name and remarks, the first matching classify rule and a stored account
 * each fill one field. Accounts fall back from an account match, to a platform match, to the first
 * stored account. After detach the service reference is null, so later recordBill calls still
 * build a note but show nothing.
 */
package bill

import android.annotation.SuppressLint
import app.permission.CategoryMapper
import com.blankj.utilcode.util.LogUtils
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.ui.auto.bean.BillInfoResult
import com.talnetor.note.core.ui.auto.bean.ClassifyRule
import com.talnetor.note.core.ui.auto.service.AutoBookkeepingService
import com.talnetor.note.core.ui.select_class.utils.NoteClassifyUtil
import com.talnetor.note.core.utils.UserCache
import app.db.NoteDao
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.abs

/**
 * 将识别到的账单信息转换为记账记录
 */
class BillNoteConverter(private var billService: AutoBookkeepingService?) {

    /**
     * Formats are tried in order and the first that parses wins. New SimpleDateFormat instances
     * are made on every call, so no formatter state is shared between calls. Input that no format
     * parses falls back to the current time.
     */
    @SuppressLint("SimpleDateFormat")
    private fun parseTimestamp(timeStr: String): Long {
        // 常见中文时间格式
        val formats = listOf(
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getDefault() },
            SimpleDateFormat("yyyy年M月d日 HH:mm:ss").apply { timeZone = TimeZone.getDefault() }
        )

        for (format in formats) {
            try {
                // parse reads from the start of the string and may ignore trailing text, so a
                // string whose beginning fits the first pattern is accepted by that pattern.
                return format.parse(timeStr)?.time ?: System.currentTimeMillis()
            } catch (_: ParseException) {
                // 尝试下一个格式
            }
        }

        // 全部格式匹配失败，使用系统时间
        LogUtils.e("不支持的日期格式: $timeStr")
        return System.currentTimeMillis()
    }

    /**
     * Joins name and remarks with "-" when both qualify, so name "A" and remarks "B" give "A-B".
     * Remarks already inside the name are dropped, so name "AB" and remarks "B" give "AB". If
     * neither qualifies, the result is empty.
     */
    private fun buildAccountName(billInfoResult: BillInfoResult): String {
        val accountName = StringBuilder()
        if (isValidAccountName(billInfoResult.billName)) {
            accountName.append(billInfoResult.billName)
        }

        // The containment test uses the raw name even when the name was rejected above. An empty
        // remark is always contained, so it is never appended.
        if (!billInfoResult.billName.contains(billInfoResult.billRemarks) && isValidAccountName(
                billInfoResult.billRemarks
            )
        ) {
            if (accountName.isNotEmpty()) {
                accountName.append("-")
            }
            accountName.append(billInfoResult.billRemarks)
        }
        return accountName.toString()
    }

    private fun toTimestamp(time: String): Long {
        return parseTimestamp(time)
    }

    private fun isValidAccountName(name: String): Boolean {
        return name.isNotEmpty()
                && name != "空"
                && !name.contains("微信支付")
                && !name.contains("支付宝")
                && !name.contains("花呗")
                && !name.contains("零钱包")
    }

    /**
     * 将账单信息转换为记录并交给服务处理
     */
    fun recordBill(billInfo: BillInfoResult) {
        val startTime = System.currentTimeMillis()
        // Zero counts as 1; only a negative amount gives -1. The same sign selects which rule set
        // is loaded.
        val type = if (billInfo.billAmount.toFloat() < 0) -1 else 1
        val rules = NoteClassifyUtil.getRules(type, UserCache.getChildUserId().toString())
        val note = TNote().apply {
            timeLong = toTimestamp(billInfo.billTime)
            amount = abs(billInfo.billAmount.toFloat())
            msg = buildAccountName(billInfo)
            classify = matchCategory(billInfo, rules)
            count = matchAccount(billInfo.billAccount, billInfo.platform)
            // this. is required because the local type val shadows the TNote property inside
            // apply.
            this.type =
                if (billInfo.billAmount.toFloat() < 0) {
                    -1
                } else {
                    1
                }
        }
        LogUtils.i("转化数据耗时：" + (System.currentTimeMillis() - startTime))
        // Null after detach, in which case the built note is discarded.
        billService?.showNote(note)
    }

    fun matchCategory(billInfoResult: BillInfoResult, rules: List<ClassifyRule>): String {
        for (rule in rules) {
            // Exclusion keywords are checked first and skip the rule entirely. Empty tokens left
            // by a doubled or trailing comma are ignored.
            if (rule.filterKeyword.isNotEmpty()) {
                val filterList = rule.filterKeyword.split(",").filter {
                    it.isNotEmpty() && (billInfoResult.billName.contains(it) || billInfoResult.billRemarks.contains(it))
                }
                if (filterList.isNotEmpty()) {
                    continue
                }
            }

            if (rule.keyword.isNotEmpty()) {
                // Without the empty-token filter, a blank entry would match every bill, since any
                // string contains the empty string.
                val list = rule.keyword.split(",").filter {
                    it.isNotEmpty() && (billInfoResult.billName.contains(it) || billInfoResult.billRemarks.contains(it))
                }
                if (list.isNotEmpty()) {
                    return rule.category
                }
            }
            if (rule.regex.isNotEmpty()) {
                // An invalid pattern string makes Regex throw PatternSyntaxException, which
                // propagates to the caller of recordBill.
                val r = Regex(rule.regex, RegexOption.IGNORE_CASE)
                val isFind =
                    r.containsMatchIn(billInfoResult.billName) || r.containsMatchIn(billInfoResult.billRemarks)
                if (isFind) {
                    return rule.category
                }
            }
        }

        // 未命中规则时，支付宝账单按其自带分类映射
        return if (billInfoResult.platform == "支付宝") {
            CategoryMapper.mapCategory(billInfoResult.billClassify)
        } else {
            ""
        }
    }

    fun matchAccount(billAccount: String, platform: String): String {
        val list = NoteDao.loadAllCounts()
        for (account in list) {
            // A match on billAccount wins over a platform match; an empty billAccount matches no
            // account here.
            if (billAccount.isNotEmpty() && account.count.contains(billAccount)) {
                return account.count
            }
        }
        // An empty platform matches the first stored account here, because every string contains
        // the empty string.
        for (account in list) {
            if (account.count.contains(platform)) {
                return account.count
            }
        }
        // With no stored accounts, the note gets an empty account.
        return list.getOrNull(0)?.count ?: ""
    }

    fun detach() {
        billService = null
    }
}
