/*
 * Shows a VIP status label with an optional countdown for the current product. A main-thread
 * Handler drives the countdown: each PLUGIN_CHECK_TIME message recomputes the remaining time from
 * the product's validTime and Vip.manager's start time, then updates ValidCountDownTime. It
 * reposts itself every 80 ms until the product's validTime is 0. The timer does not start on its
 * own; it starts on reloadProduct(true), or on reattach if a tick was pending at detach. Detaching
 * cancels pending ticks.
 */
package com.talnetor.note.core.ui.vip.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding2.CountdownBinding
import com.talnetor.note.core.constants.Vip
import com.talnetor.note.core.repository.data.VipProduct
import com.talnetor.note.core.utils.UserCache

class VipEnter(
    context: Context,
    attr: AttributeSet
) : LinearLayoutCompat(context, attr) {
    private val handler: Handler
    private var vipProduct: VipProduct =
        Vip.manager.getCurrentProduct()

    private val binding: CountdownBinding

    init {
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                val remain = getRemainTime()
                // After the offer expires the product is fetched again, and ticking stops only
                // when that product has validTime 0.
                if (remain < 0) {
                    vipProduct = Vip.manager.getCurrentProduct()
                } else {
                    updateCountDown(remain)
                }
                if (vipProduct.validTime == 0L) {
                    refreshView()
                } else {
                    sendEmptyMessageDelayed(PLUGIN_CHECK_TIME, 80)
                }
                updateVisibility()
            }
        }
        orientation = HORIZONTAL
        binding = CountdownBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun updateCountDown(remain: Long) {
        binding.countDownTime.setRemainTime(remain)
    }

    private fun restartTimer() {
        handler.removeMessages(PLUGIN_CHECK_TIME)
        // No timer is started when there is no timed product and the status is 2 or higher.
        if (vipProduct.validTime == 0L && getVipStatus() >= 2) {
            return
        }
        handler.sendEmptyMessage(PLUGIN_CHECK_TIME)
    }

    private fun refreshView() {
        handler.removeMessages(PLUGIN_CHECK_TIME)
        binding.countDownTime.visibility = View.GONE
        binding.labelText.text = statusText(getVipStatus())
    }

    private fun statusText(vipStatus: Int): String {
        return when {
            vipStatus < 0 -> "去开通"
            vipStatus == 0 -> "审核中"
            vipStatus == 1 -> "开通中 权限可用"
            else -> "已开通"
        }
    }

    private fun getRemainTime(): Long {
        // Subtracts the time elapsed since the manager's start time. For example, validTime
        // 86,400,000 with a start 1,000 ms ago leaves 86,399,000.
        return vipProduct.validTime - (System.currentTimeMillis() - Vip.manager.getStartTime())
    }

    private fun getVipStatus(): Int {
        return UserCache.getCachedUserInfo().vipStatus
    }

    fun updateVisibility() {
        binding.countDownTime.visibility =
            if (vipProduct.validTime > 0 && getVipStatus() < 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    fun refresh() {
        refreshView()
    }

    fun reloadProduct(realTime: Boolean) {
        vipProduct = Vip.manager.getCurrentProduct()
        binding.labelText.text = statusText(getVipStatus())
        if (realTime) {
            restartTimer()
        } else {
            refreshView()
        }
    }

    private var resumeOnAttach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            restartTimer()
        }
    }

    override fun onDetachedFromWindow() {
        // Records whether a tick was pending, so onAttachedToWindow restarts the timer only in
        // that case. Removing the messages stops the handler from updating a detached view.
        resumeOnAttach = handler.hasMessages(PLUGIN_CHECK_TIME)
        handler.removeMessages(PLUGIN_CHECK_TIME)
        super.onDetachedFromWindow()
    }

    companion object {
        const val PLUGIN_CHECK_TIME = 0x1001
    }
}
