package autosupport

import app.storage.Prefs
import com.talnetor.note.core.ui.auto.bean.AutoSupportApp

/**
 * The payment apps auto bookkeeping reads. The key is the switch the accessibility service checks
 * (on unless the user turned it off).
 */
object AutoSupportRepository {

    @JvmStatic
    fun getApps(): List<AutoSupportApp> = listOf(
        AutoSupportApp("微信", "识别微信支付成功页面、账单详情和微信支付通知", "wechat", Prefs.getBoolean("wechat", true)),
        AutoSupportApp("支付宝", "识别支付宝支付成功页面、账单详情和交易提醒", "alipay", Prefs.getBoolean("alipay", true))
    )
}
