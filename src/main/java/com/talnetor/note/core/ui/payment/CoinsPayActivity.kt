/*
 * Screen for paying with coins. It shows the user's cached coin balance and the price passed in
 * the "price" intent extra, and it sends a payment request when valueText is tapped. A loading
 * dialog is shown while the request runs. Each response path dismisses the dialog first, then
 * either opens the main page on success or shows a toast with the server message or the failure
 * code.
 */
package com.talnetor.note.core.ui.payment

import android.annotation.SuppressLint
import android.os.Bundle
import app.note.ApiUrls
import app.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.UserCache
import com.app.loading.LoadingDialog
import app.binding2.ItemSummaryBinding
import app.http.RequestBuilder
import app.res.ColorRes

class CoinsPayActivity : BaseActivity() {

    private lateinit var binding: ItemSummaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView, which reads it. Accessing the lateinit binding
        // any earlier would throw.
        binding = ItemSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.primaryColor))
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.primaryColor))
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        setTitleText("金币支付")
        binding.primaryText.text = UserCache.getCachedUserInfo().coinsBalance.toString()
        // Shows 0 when no price extra was passed.
        binding.secondaryText.text = intent?.getIntExtra("price", 0).toString()
        binding.valueText.setOnClickListener {
            coinsPay()
        }
    }

    private fun coinsPay() {
        LoadingDialog.show(activity = this)
        RequestBuilder.create(ApiUrls.coinsPayUrl)
            .addParam("price", intent?.getIntExtra("price", 399000).toString())
            .execute(object : HttpCallBack() {
                override fun onSuccess(result: HttpResult?) {
                    LoadingDialog.dismiss()
                    if (result != null && result.isSuccess) {
                        ToastUtils.showLong("支付成功")
                        AppNavigator.openMainPage()
                    } else {
                        // Reached when the result is null or not successful. result?.msg is shown
                        // as it is.
                        ToastUtils.showLong(result?.msg)
                    }
                }

                override fun onFailure(code: Int) {
                    LoadingDialog.dismiss()
                    // For example, code 500 shows 支付失败:code:500.
                    ToastUtils.showLong("支付失败:code:$code")
                }

            })
    }


}
