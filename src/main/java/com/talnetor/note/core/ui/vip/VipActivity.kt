/*
 * Shows the membership purchase page, which has two plan cards priced from the view model's
 * current and default products, a list of payment methods, an invite code prompt, and a status
 * label with a countdown. onCreate inflates the binding first. setupViewModel then sets config and
 * wires the LiveData observers, and initView fills the adapters and listeners. config must be set
 * before initView, because updateVipViews can start the countdown, which reads it. Each onResume
 * fetches the user info, caches it and refreshes the status views. Tapping a payment row turns the
 * selected card's price into cents and starts either a WeChat SDK payment or the coin page.
 */
package com.talnetor.note.core.ui.vip

import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.note.ApiUrls
import app.base.BaseActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.constants.GoodProduct
import com.talnetor.note.core.constants.Vip
import com.talnetor.note.core.repository.data.Payment
import com.talnetor.note.core.repository.data.VipProduct
import com.talnetor.note.core.ui.main.UserInfoBean
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.ImageUrlHelper
import com.talnetor.note.core.utils.InvitationUtils
import com.talnetor.note.core.utils.ResourceUtils
import com.talnetor.note.core.utils.UserCache
import com.app.loading.LoadingDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import app.binding2.ItemTextIconBinding
import app.binding2.VipCardBinding
import dialog2.DialogBuilder
import dialog2.DialogButton
import app.http.RequestBuilder
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.res.ColorRes
import app.res.DrawableRes
import app.res.StringRes
import app.res.ViewIds
import app.screen.CommConfig
import app.screen.JsonUtils
import app.screen.NumberUtils
import widget.DividerDecoration
import java.util.Date

class VipActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated in onCreate before any other method runs; every view update below goes through it,
     * so nothing may touch it before onCreate.
     */
    private lateinit var binding: VipCardBinding

    /**
     * Product whose validTime drives the countdown; it is set in setupViewModel and replaced by
     * the handler once the remaining time turns negative.
     */
    private lateinit var config: VipProduct       // 当前 vip 产品配置
    // MVVM ViewModel - 业务逻辑管理
    private lateinit var viewModel: VipViewModel
    // 支付失败标记
    private var paymentFailed = false

    /**
     * Created on first use in initView, where it is attached to itemList.
     */
    private val vipAdapter: VipAdapter by lazy { VipAdapter() }     // 会员列表适配器
    private val vipPayAdapter: PaymentAdapter by lazy { PaymentAdapter() }     // 支付方式列表适配器

    /**
     * Runs on the main looper, so handleMessage may update views; as an anonymous inner object it
     * holds the activity, which is why onDestroy removes every pending MSG_CHANGE.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // 计算剩余有效时间，判断是否过期或刷新产品信息
            val deltaTime = this@VipActivity.calculateRemainingTime()

            // calculateRemainingTime subtracts the time since Vip.activeTime() from
            // config.validTime. With validTime 60000 and activation 20000 ms ago, the timer shows
            // 40000. With activation 70000 ms ago, the result is -10000, so config is reloaded
            // instead of displayed.
            if (deltaTime < 0) {
                // 时间差为负，说明需要重新加载商品信息
                config = viewModel.loadCurrentProduct()
                viewModel.loadDefaultProduct()
            } else {
                // 更新倒计时显示
                setCountdownTime(deltaTime)
            }

            // Checked after any reload. A product with validTime 0 ends the loop, and any other
            // value schedules another tick 80 ms later, even when deltaTime was negative.
            if (config.validTime == 0L) {
                stopCountdown()
            } else {
                // 80毫秒后继续发送下一个更新消息
                sendEmptyMessageDelayed(MSG_CHANGE, 80)
            }
            // Runs after stopCountdown, so with validTime 0 the timer stays hidden; otherwise it
            // is shown only while the cached status is below 0.
            this@VipActivity.updateValidTimeVisibility()
        }
    }

    // 选中的会员类型：0 对应 badgeImage，1 对应 iconRight
    private var vipType = 1

    /**
     * 设置倒计时时间显示
     */
    private fun setCountdownTime(remainTime: Long) {
        binding.countDownTimer.setRemainTime(remainTime)
    }

    /**
     * 从服务器加载用户信息（VIP相关）
     */
    private fun loadUserInfo() {
        // 重置支付失败标记
        if (this.paymentFailed) {
            // startWechatPay sets this flag when the prepay request fails; the next resume clears
            // it before asking the server again.
            this.paymentFailed = false
        }

        // 发起用户信息请求，获取VIP状态等信息
        RequestBuilder.create(ApiUrls.userInfoUrl)
            .addParam("product_id", "102")
            .setTag(this@VipActivity)
            .execute(object : HttpCallBack() {
                override fun onSuccess(result: HttpResult) {
                    // Only a successful result replaces the cached user info; onFailure below
                    // leaves the cache and the views as they were.
                    if (result.isSuccess) {
                        // The parsed UserInfoBean becomes the source that vipStatus2 and isNotVip
                        // read on every later call.
                        val userinfo = JsonUtils.fromJson(result.data, UserInfoBean::class.java)
                        UserCache.setCachedUserInfo(userinfo)
                        // Refreshes the label, product area and countdown from the new cache, so a
                        // status change made elsewhere shows up when the page resumes.
                        this@VipActivity.updateVipViews()
                    }
                }

                override fun onFailure(code: Int) {
                }
            })
    }

    /**
     * 使用金币进行支付
     */
    private fun payByCoin(info: GoodProduct.Info) {
        // info.price already holds cents when onPaymentItemClick calls this, and it is multiplied
        // by 100 again here; a price of 12.5 becomes 1250 and is passed on as 125000.
        AppNavigator.openCoinsPay(info.price * 100)
    }

    /**
     * 计算剩余有效时间
     */
    private fun calculateRemainingTime(): Long {
        // 获取当前时间
        val now = System.currentTimeMillis()
        // 获取VIP激活时间
        val activeTime = Vip.activeTime()
        // 计算与激活时间的差值
        return config.validTime - (now - activeTime)
    }

    /**
     * 根据VIP状态码获取显示文本
     */
    private fun getVipStatusText(vipStatus: Int): String {
        // Status ranges are: below 0 means not opened, 0 and 1 mean in progress, and 2 or more
        // means opened. For example, -1 maps to the prompt text and 3 maps to 已开通.
        return when {
            vipStatus < 0 -> "您暂未开通此特权" // 未开通VIP
            vipStatus == 0 -> "开通中"       // VIP激活中
            vipStatus == 1 -> "开通中 权限可用"       // VIP激活中
            else -> "已开通"            // 已开通VIP
        }
    }


    /**
     * 获取当前用户的VIP状态（缓存的用户信息）
     */
    private val vipStatus2: Int
        get() = UserCache.getCachedUserInfo().vipStatus

    /**
     * 应用主题色到界面元素
     */
    private fun applyThemeColors() {
        // 设置Toolbar图标
        binding.toolbarBinding.backIcon.setImageResource(DrawableRes.toolbarIcon)
        // 设置图标颜色
        val primaryColor = ColorRes.highlight
        binding.toolbarBinding.backIcon.imageTintList =
            ColorStateList.valueOf(ResourceUtils.getColor(primaryColor))
        // 设置标题文本颜色
        binding.toolbarBinding.titleText.setTextColor(ColorUtils.getColor(primaryColor))
        // 设置Toolbar背景色
        binding.toolbarBinding.root.setBackgroundColor(ColorUtils.getColor(ColorRes.pageBackground))
    }

    /**
     * 更新VIP相关UI视图状态
     */
    private fun updateVipViews() {
        // 更新状态标签，使用当前VIP状态获取显示文本
        val currentVipStatus = this.vipStatus2
        // With status 0, the label shows 开通中, the product area stays visible, and the countdown is
        // stopped, because isNotVip needs a status below 0.
        binding.timeLabel.text = getVipStatusText(currentVipStatus)

        // 状态小于1时显示商品区域
        val vipStatus = this.vipStatus2
        // Statuses -1 and 0 show this area; 1 and above hide it.
        binding.emptyView.visibility = if (vipStatus < 1) View.VISIBLE else View.GONE

        // 未开通VIP时显示有效期倒计时
        binding.countDownTimer.visibility = if (this.isNotVip) View.VISIBLE else View.GONE

        // 未开通VIP时启动倒计时；否则停止
        if (this.isNotVip) {
            // Called on every refresh; startCountdown first removes any pending MSG_CHANGE, so
            // repeated resumes do not stack handler loops.
            startCountdown()
        } else {
            stopCountdown()
        }
    }

    /**
     * 项目点击事件处理
     */
    private fun onProductItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 获取点击的会员项目
        val info = vipAdapter.getItem(position)
        // 显示VIP详情对话框
        showVipInfoDialog(info)
    }

    /**
     * 初始化ViewModel
     */
    private fun setupViewModel() {
        // The provider returns the same VipViewModel for this activity across configuration
        // changes, so the observers below re-attach to LiveData that already holds values.
        viewModel = ViewModelProvider(this)
            .get(VipViewModel::class.java)

        // 初始化当前产品配置
        config = viewModel.loadCurrentProduct()

        // 观察currentProduct
        viewModel.getCurrentProduct().observe(this) { product ->
            bindVipProduct(product)
        }
        // 观察defaultProduct
        viewModel.getDefaultProduct().observe(this) { product ->
            bindProductPrice(product)
        }
        // 观察payments
        viewModel.getPayments().observe(this) { list ->
            submitPayments(list)
        }
        // 观察inviteCode
        viewModel.getInviteCode().observe(this) { code ->
            onInviteCodeChanged(code)
        }
    }

    /**
     * Fills the renew and note views of the vipType 0 card from the current product, which is the
     * same product onPaymentItemClick charges for that card.
     */
    private fun bindVipProduct(product: VipProduct) {
        binding.renewView.text = NumberUtils.formatNumber(product.price.toDouble(), "#.#")
        binding.noteView.text = product.desc
    }

    /**
     * Fills the price and title views of the vipType 1 card from the default product, which the
     * payment path also charges for that card.
     */
    private fun bindProductPrice(product: VipProduct) {
        binding.priceView.text = NumberUtils.formatNumber(product.price.toDouble(), "#.#")
        binding.titleView.text = product.desc
    }

    private fun submitPayments(list: List<Payment>) {
        // toMutableList builds a new list, so the adapter does not hold the observed list itself.
        vipPayAdapter.setNewInstance(list.toMutableList())
    }

    /**
     * Reached through the inviteCode observer, so a code accepted in showInviteDialog reaches the
     * text through the view model rather than by a direct call.
     */
    private fun onInviteCodeChanged(code: String?) {
        updateInviteText(code)
    }

    private fun updateInviteText(code: String?) {
        val textColor: Int
        val textStr: String
        // Null and empty codes both show the hint; any other code shows the refund line built from
        // the selected card's price.
        if (code == null || code.isEmpty()) {
            textColor = ColorRes.hintText
            textStr = "输入邀请码 可返20%"
        } else {
            textColor = ColorRes.inviteText
            textStr = buildInviteText()
        }
        binding.actionText.setTextColor(ResourceUtils.getColor(textColor))
        binding.actionText.text = textStr
    }

    /**
     * 判断当前用户是否未开通VIP
     */
    private val isNotVip: Boolean
        get() = this.vipStatus2 < 0

    /**
     * 支付选择事件处理
     */
    private fun onPaymentItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // vipType decides both the product info and the price source, so the card shown as
        // selected is the one that gets charged.
        val info: GoodProduct.Info
        val product: VipProduct

        // 安全处理：尝试获取支付项目并获取其名称
        val paymentsList = vipPayAdapter.data
        // getOrNull returns null for a position outside the list. A row without a name ends the
        // click with no payment and no analytics event.
        val payment = paymentsList.getOrNull(position)
        val name = payment?.name
        if (name.isNullOrEmpty()) {
            return
        }

        // 根据VIP类型确定信息对象和价格
        if (vipType == 0) {
            // 包年会员
            info = GoodProduct.yearVip()
            product = viewModel.loadCurrentProduct()
        } else {
            info = GoodProduct.allVip()
            product = viewModel.loadDefaultProduct()
        }

        // 设置价格并转换为分
        info.price = (product.price * 100).toInt()
        // 根据支付方式进行不同的支付处理
        if ("微信支付" == name) {
            // info.price was set in cents just above, so a product price of 12.5 gives 1250; toInt
            // drops any fraction left by float rounding.
            startWechatPay(info)
        } else if ("金币支付" == name) {
            payByCoin(info)
        }

        // 发送统计事件，记录用户选择的支付方式
        val maps = HashMap<String, String>()
        // Recorded for any named row, including names that match neither payment branch and so
        // start no payment.
        maps["payment_type"] = name
        MobclickAgent.onEvent(this@VipActivity, "click_payment", maps)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 设置标题文本
        setTitleText("会员中心")
        // 应用主题色
        applyThemeColors()
        // 更新VIP视图
        updateVipViews()
        // 设置支付列表
        binding.secondList.adapter = vipPayAdapter
        // 设置VIP产品列表
        binding.itemList.adapter = vipAdapter
        // Rows come from Vip.infos(). Clicking one opens its detail dialog; it does not choose the
        // plan to buy, which onClick handles through the two cards.
        vipAdapter.setNewInstance(
            Vip.infos()
                .toMutableList()
        )
        // 设置VIP产品列表项点击事件
        vipAdapter.setOnItemClickListener { adapter, view, position ->
            onProductItemClick(
                adapter,
                view,
                position
            )
        }
        // 设置支付选择监听器
        vipPayAdapter.setOnItemClickListener(paymentItemListener)


        // 设置下划线样式
        binding.statusView
            .setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

        // 设置分割线
        binding.secondList.addItemDecoration(
            DividerDecoration(
                this@VipActivity,
                SizeUtils.dp2px(40f),
                ResourceUtils.getColor(ColorRes.pageBackground)
            )
        )

        // Gives these views a scale effect while pressed; their click handling is registered
        // separately.
        ClickUtils.applyPressedViewScale(
            binding.bottomPanel,
            binding.contentLayout,
            binding.statusView,
            binding.footerRow,
            binding.closeIcon
        )
        // 设置关键点击监听器
        this.setClickListeners(this, ViewIds.yearCard, ViewIds.allCard, ViewIds.agreement, ViewIds.inviteCode, ViewIds.help)

        // Records the hour the page was opened as a two-digit string under hour, for example 14
        // for 14:05.
        val maps = HashMap<String, String>()
        val time = TimeUtils.date2String(Date(), "HH")
        maps["hour"] = time
        MobclickAgent.onEvent(this@VipActivity, "vip_page", maps)
    }


    /**
     * Only called when the invite code is non-empty. vipType 0 reads the current product and any
     * other type reads the default product, with a missing LiveData value counting as 0. A price
     * of 30 passes 6.0 to formatAmount, followed by 元.
     */
    private fun buildInviteText(): String {
        val priceF = if (vipType == 0)
            viewModel.getCurrentProduct().value?.price ?: 0f
        else
            viewModel.getDefaultProduct().value?.price ?: 0f

        return buildString {
            append("邀请码")
            append(viewModel.getInviteCode().value)
            append(" \n当前支付成功后可返")
            append(ImageUrlHelper.formatAmount(priceF * 0.2))
            append('元')
        }
    }

    /**
     * 更新会员类型选择
     * 根据选择的VIP类型更新界面颜色和文本
     */
    private fun updateTypeSelection() {
        // 根据VIP类型更新价格、标题文本颜色
        var priceColor = ResourceUtils.getColor(
            if (vipType == 1) ColorRes.highlight else ColorRes.normalText
        )
        // 设置价格文本颜色
        binding.priceView.setTextColor(priceColor)
        // 设置标题文本颜色
        binding.titleView.setTextColor(priceColor)
        // expiryView is colored twice in this method. The second call below wins, so it is
        // highlighted only when vipType is 0.
        binding.expiryView.setTextColor(priceColor)

        // 根据VIP类型更新续费、备注文本颜色
        priceColor = ResourceUtils.getColor(if (vipType == 0) ColorRes.highlight else ColorRes.normalText)
        // 设置续费文本颜色
        binding.renewView.setTextColor(priceColor)
        // 设置备注文本颜色
        binding.noteView.setTextColor(priceColor)
        binding.expiryView.setTextColor(priceColor)

        // 更新两个会员卡片的背景图片
        binding.iconLeft.setImageResource(if (vipType == 1) DrawableRes.bgVipSelected else DrawableRes.bgVipNormal)
        // The two backgrounds swap: vipType 1 marks iconLeft as selected and bannerImage as
        // normal, and vipType 0 does the reverse. The invite line is rebuilt afterwards because
        // its refund amount depends on the selected card.
        if (vipType == 1) {
            binding.bannerImage.setImageResource(DrawableRes.bgVipNormal)
        } else {
            binding.bannerImage.setImageResource(DrawableRes.bgVipSelected)
        }
        // 更新邀请文本内容
        updateInviteText(viewModel.getInviteCode().value)
    }

    /**
     * 显示输入邀请码的对话框
     */
    private fun showInviteDialog() {
        // 创建输入选项，设置提示文本、最大长度和输入回调
        val options = DialogBuilder.InputOptions()
            .setHint(ResourceUtils.getString(StringRes.inviteCodeHint))
            .setMaxLength(8)
            .setCallback({ input ->
                InvitationUtils.checkCode(
                    input,
                    { viewModel.setInviteCode(input) },
                    { ToastUtils.showShort(it) }
                )
            })

        // 构建并显示对话框
        DialogBuilder(this).setTitle(ResourceUtils.getString(StringRes.inviteCodeTitle))
            .setMessage(ResourceUtils.getString(StringRes.inviteCodeMessage))
            .setInput(options)
            .setPositiveButton(
                DialogButton(ResourceUtils.getString(StringRes.close)) { dialog, which ->
                    dialog.dismiss()
                }
            )
            .setNeutralButton(
                DialogButton(ResourceUtils.getString(StringRes.confirm)) { dialog, which ->
                    dialog.dismiss()
                }
            ).build()
    }


    /**
     * 显示VIP信息对话框
     * 当用户点击VIP项目时，显示该项目的详细信息
     */
    private fun showVipInfoDialog(info: Vip.Info) {
        // 使用ViewBinding加载布局
        val binding = ItemTextIconBinding.inflate(layoutInflater)

        // This binding is the dialog's own layout and shadows the activity field within this
        // method.
        binding.titleText.text = info.desc
        
        // 加载产品图标
        Glide.with(binding.iconImage)
            .load(info.image)
            .into(binding.iconImage)
        
        // 创建并显示对话框
        DialogBuilder(this)
            .setCancelable(true)
            .setTitle(info.name)
            .setContentView2(binding.root)
            .setNeutralButton(
                DialogButton(res.ColorUtils.getString(StringRes.close)) { dialog, which ->
                    dialog.dismiss()
                }
            )
            .build()
    }

    /**
     * 启动VIP倒计时
     */
    private fun startCountdown() {
        // 移除旧的消息以防重复
        mHandler.removeMessages(MSG_CHANGE)
        // 如果有效时间为0，并且用户VIP状态不小于2，则不需要启动倒计时
        if (config.validTime == 0L && this.vipStatus2 >= 2) {
            // Returns only when both conditions hold. When called from updateVipViews, the status
            // was just read as below 0, so that path always passes this check and starts the
            // ticks.
            return
        }
        // 设置倒计时显示的字体大小
        binding.countDownTimer.scaleFontSize = 20

        // 发送开始倒计时的消息
        mHandler.sendEmptyMessage(MSG_CHANGE)
    }

    /**
     * 停止VIP倒计时
     * 移除倒计时相关的消息处理
     */
    private fun stopCountdown() {
        // 移除倒计时消息
        mHandler.removeMessages(MSG_CHANGE)
        // 隐藏倒计时显示
        binding.countDownTimer.visibility = View.GONE
    }

    /**
     * A property initializer, so it exists before onCreate runs initView and registers it with the
     * payment adapter.
     */
    private val paymentItemListener = OnItemClickListener { adapter, view, position ->
        // 处理支付项点击事件
        onPaymentItemClick(adapter, view, position)
    }

    /**
     * 调起微信支付
     * @param info 商品信息对象
     */
    private fun startWechatPay(info: GoodProduct.Info) {
        // 显示加载对话框
        LoadingDialog.show(cancelable = false, activity = this@VipActivity)
        // 订单号：时间 + 商品ID + 数值
        val outTradeNo: String = (TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss")
                + info.productId
                + (CommConfig.getExpireTime() + 10000000000L))
        // 向服务器请求预支付参数
        RequestBuilder.create(ApiUrls.prepayUrl)
            .addParam("product_name", info.name)
            .addParam("trade_no", outTradeNo)
            .addParam("price", info.price.toString())
            .execute(object : HttpCallBack() {
                // Parses the response's params object, falling back to an empty JSON object, and
                // copies its fields onto a PayReq. It then sends the request through the WeChat
                // API created with the manifest meta-data wx_app_id. The loading dialog closes
                // 2000 ms later no matter what sendReq does.
                override fun onSuccess(result: HttpResult?) {
                    // 解析预支付参数
                    val request = JsonUtils.fromJson(
                        JsonUtils.getString(result?.data, "params", "{}"),
                        WechatPayParam::class.java
                    )

                    val wxAppId =
                        MetaDataUtils.getMetaDataInApp("wx_app_id")

                    // 注册微信API
                    val api = WXAPIFactory.createWXAPI(this@VipActivity, wxAppId, false)

                    // 构建微信支付请求对象
                    val req = PayReq().apply {
                        // 从服务器响应中填充参数
                        appId = request.appid

                        partnerId = request.partnerId

                        prepayId = request.prepayId

                        packageValue = request.packageVal

                        nonceStr = request.nonceStr

                        timeStamp = request.timestamp

                        sign = request.sign
                    }
                    // 发送微信支付请求
                    api.sendReq(req)
                    // 延迟2秒后关闭加载对话框
                    ThreadUtils.runOnUiThreadDelayed(
                        { LoadingDialog.dismiss() },
                        2000
                    )
                }

                // The failure code is sent to analytics and shown in a long toast, and
                // paymentFailed is set. The dialog closes at once instead of after the 2000 ms
                // delay used on success.
                override fun onFailure(code: Int) {
                    // 记录支付失败错误到统计
                    val maps = HashMap<String, String>()
                    maps["code"] = code.toString()
                    maps["message"] = "支付失败"
                    MobclickAgent.onEvent(this@VipActivity, "event_error", maps)

                    // 显示错误提示
                    ToastUtils.showLong("支付失败，code:$code")
                    // 设置支付失败标志
                    paymentFailed = true
                    // 关闭加载对话框
                    LoadingDialog.dismiss()
                }
            })
    }

    /**
     * 更新有效期显示可见性
     * 根据有效时间和VIP状态决定是否显示倒计时
     */
    fun updateValidTimeVisibility() {
        // Called after every handler tick. With validTime 60000 and status -1, the timer is shown;
        // validTime 0, or any status of 0 or more, hides it.
        if (config.validTime > 0 && isNotVip) {
            binding.countDownTimer.visibility = View.VISIBLE
        } else {
            binding.countDownTimer.visibility = View.GONE
        }
    }

    /**
     * 处理点击事件
     */
    override fun onClick(v: View?) {
        // 选择年会员
        if (v?.id == ViewIds.yearCard) {
            // vipType 0 later makes onPaymentItemClick charge yearVip at the current product's
            // price.
            vipType = 0
            binding.badgeImage.visibility = View.VISIBLE
            binding.iconRight.visibility = View.GONE
            updateTypeSelection()
        }

        // 选择 all 会员
        if (v?.id == ViewIds.allCard) {
            // vipType 1 later makes onPaymentItemClick charge allVip at the default product's
            // price.
            vipType = 1
            binding.badgeImage.visibility = View.GONE
            binding.iconRight.visibility = View.VISIBLE
            updateTypeSelection()
        }

        // 处理会员协议点击事件
        if (v?.id == ViewIds.agreement) {
            AppNavigator.openVipAgreement()
        }

        // 处理邀请码点击事件
        if (v?.id == ViewIds.inviteCode) {
            showInviteDialog()
        }

        // 处理在线帮助点击事件
        if (v?.id == ViewIds.help) {
            AppNavigator.openOnlineHelp()
        }
    }

    /**
     * Activity创建时的回调
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化ViewBinding
        binding = VipCardBinding.inflate(layoutInflater)

        // 设置内容视图
        setContentView(binding.root)

        // 初始化ViewModel（MVVM）
        setupViewModel()

        // 初始化视图
        initView()
    }

    /**
     * Activity销毁时的回调
     */
    override fun onDestroy() {
        // 停止倒计时
        stopCountdown()
        // 调用父类销毁回调
        super.onDestroy()
    }

    /**
     * Activity恢复时的回调
     */
    override fun onResume() {
        // Runs on first display and on every return to the page, so the user info is fetched each
        // time the page becomes visible again.
        super.onResume()
        // 加载用户信息
        loadUserInfo()
    }

    /**
     * 设置系统UI（状态栏、导航栏等）
     */
    override fun onSetupViews() {
        super.onSetupViews()
        // Turning light mode off for both bars keeps their icons light against the colors set
        // here.
        BarUtils.transparentStatusBar(this)
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.statusBar))
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setNavBarLightMode(this, false)
    }

    companion object {
        /**
         * The single message id used to post, re-post and remove countdown ticks, so removing it
         * stops the whole loop.
         */
        private const val MSG_CHANGE = 4097
    }
}
