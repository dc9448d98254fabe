/*
 * Shows a remaining time as a text countdown. setRemainTime splits milliseconds into days, hours,
 * minutes, seconds and milliseconds, and updateText rebuilds the whole text from those fields.
 * Each number is followed by its own label and drawn at scaleFontSize dp through an
 * AbsoluteSizeSpan, while the fixed text keeps the view's own size. The monospace typeface gives
 * every digit the same width.
 */
package com.talnetor.note.core.ui.vip.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ValidCountDownTime(
    context: Context,
    attr: AttributeSet
) : AppCompatTextView(context, attr) {
    /**
     * This value is read only when the text is rebuilt, so a new value appears at the next
     * setRemainTime call.
     */
    var scaleFontSize = 16
        get() = field
        set(value) {
            field = value
        }

    init {
        typeface = Typeface.MONOSPACE
    }

    private var days = 0
    private var hours = 0
    private var minutes = 0
    private var seconds = 0
    private var millis = 0

    private fun updateText() {
        val text = SpannableStringBuilder("限时特价").apply {
            // The day part and its label are left out when less than a day remains. Hours, minutes
            // and seconds are always shown padded to two digits, and milliseconds padded to three.
            if (days > 0) {
                val d = days.toString()
                append(d)
                if (d.isNotEmpty()) {
                    // The span covers only the digits just appended, from the length minus their
                    // count up to the current length.
                    setSpan(
                        AbsoluteSizeSpan(scaleFontSize, true), length - d.length, length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                append("天")
            }
            val h = "%02d".format(hours)
            append(h)
            if (h.isNotEmpty()) {
                setSpan(
                    AbsoluteSizeSpan(scaleFontSize, true), length - h.length, length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            append("时")
            val min = "%02d".format(minutes)
            append(min)
            if (min.isNotEmpty()) {
                setSpan(
                    AbsoluteSizeSpan(scaleFontSize, true), length - min.length, length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            append("分")
            val sec = "%02d".format(seconds)
            append(sec)
            if (sec.isNotEmpty()) {
                setSpan(
                    AbsoluteSizeSpan(scaleFontSize, true), length - sec.length, length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            append("秒")
            val ms = "%03d".format(millis)
            append(ms)
            if (ms.isNotEmpty()) {
                setSpan(
                    AbsoluteSizeSpan(scaleFontSize, true), length - ms.length, length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        setText(text)
    }

    fun setRemainTime(remainTime: Long) {
        val day = 24 * 60 * 60 * 1000L
        val hour = 60 * 60 * 1000L
        val minutes = 60 * 1000L
        val second = 1000L
        // Each remainder removes the larger units before dividing. For example, 90,061,001 ms
        // gives 1 day, 1 hour, 1 minute, 1 second and 1 ms.
        days = (remainTime / day).toInt()
        hours = (remainTime % day / hour).toInt()
        this.minutes = (remainTime % hour / minutes).toInt()
        seconds = (remainTime % minutes / second).toInt()
        millis = (remainTime % second).toInt()
        updateText()
    }

}
