package app.permission

/**
 * Maps the bill category Alipay shows on its bill page ("账单分类", e.g. 餐饮美食, 交通出行) to one of
 * this app's categories (the child classes of assets noteclassifyout / noteclassifyin).
 */
object CategoryMapper {

    private val MAPPING = linkedMapOf(
        "餐饮" to "午餐",
        "美食" to "午餐",
        "爱车" to "加油",
        "交通" to "打车",
        "出行" to "打车",
        "日用" to "日用品",
        "百货" to "日用品",
        "家居" to "日用品",
        "服饰" to "服饰",
        "数码" to "数码",
        "电器" to "家电",
        "美容" to "化妆品",
        "充值" to "话费",
        "缴费" to "水电",
        "物业" to "物业",
        "住房" to "房租",
        "医疗" to "医疗",
        "健康" to "医疗",
        "教育" to "学习",
        "休闲" to "电影",
        "文化" to "书籍",
        "运动" to "运动",
        "酒店" to "旅游",
        "旅游" to "旅游",
        "红包" to "红包",
        "退款" to "退款"
    )

    /** The app category for the Alipay category, "" when none fits. */
    @JvmStatic
    fun mapCategory(alipayCategory: String?): String {
        if (alipayCategory.isNullOrEmpty()) return ""
        for ((word, category) in MAPPING) {
            if (alipayCategory.contains(word)) return category
        }
        return ""
    }
}
