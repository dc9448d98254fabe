package app.permission

/**
 * Reads money amounts out of payment notification and screen texts.
 */
object AmountParser {

    private val AMOUNT = Regex("[-+]?\\d+(\\.\\d+)?")
    private val NUMBER_IN_TEXT = Regex("([-+]?)\\s*[¥￥]?\\s*(\\d{1,3}(,\\d{3})+|\\d+)(\\.\\d+)?")
    private val INCOME_WORDS = listOf("收款", "收入", "到账", "退款", "转入", "已存入")

    /** True for a plain signed decimal such as "23.50" or "-23.5". */
    @JvmStatic
    fun isAmount(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        return AMOUNT.matches(text)
    }

    /** The first amount in the text as a plain decimal ("¥1,234.50" -> "1234.50"); "" when there is none. */
    @JvmStatic
    fun formatAmount(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val match = NUMBER_IN_TEXT.find(text) ?: return ""
        val sign = match.groupValues[1]
        return sign + match.groupValues[2].replace(",", "") + match.groupValues[4]
    }

    /**
     * The first amount in the text with its direction: an explicit sign is kept; otherwise texts
     * about money coming in are positive and payments negative.
     */
    @JvmStatic
    fun extractSignedAmount(text: String?): String {
        val amount = formatAmount(text)
        if (amount.isEmpty() || amount.startsWith("-") || amount.startsWith("+")) {
            return amount.removePrefix("+")
        }
        val income = INCOME_WORDS.any { text!!.contains(it) }
        return if (income) amount else "-$amount"
    }
}
