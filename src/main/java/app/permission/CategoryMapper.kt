package app.permission

/**
 * Maps the bill category Alipay shows on its bill page ("账单分类") to this app's expense category.
 */
object CategoryMapper {

    private val MAPPING = linkedMapOf(
        "餐饮" to "餐饮",
        "美食" to "餐饮",
        "交通" to "交通",
        "出行" to "交通",
        "日用" to "日用",
        "百货" to "日用",
        "服饰" to "服饰",
        "数码" to "数码",
        "电器" to "数码",
        "充值" to "通讯",
        "缴费" to "通讯",
        "通讯" to "通讯",
        "住房" to "住房",
        "物业" to "住房",
        "医疗" to "医疗",
        "健康" to "医疗",
        "教育" to "学习",
        "文化" to "学习",
        "休闲" to "娱乐",
        "娱乐" to "娱乐",
        "运动" to "运动",
        "酒店" to "旅行",
        "旅游" to "旅行",
        "美容" to "美容",
        "母婴" to "孩子",
        "宠物" to "宠物",
        "爱车" to "汽车",
        "转账" to "转账",
        "红包" to "红包"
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
