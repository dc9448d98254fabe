/*
 * Provides an on-screen keypad that builds an amount as text, such as "12.5+3", and reports that
 * text together with its evaluated value. Every key press arrives at onClick, which applies the
 * typing rules for digits, dot, delete and the two operator keys, then passes the new text to
 * setAmountText. setAmountText is the only place that stores the text; it evaluates it, toggles
 * the hint and notifies the listener. The action button is wired separately, with debouncing and a
 * short vibration.
 */
package com.talnetor.note.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.VibrateUtils
import com.talnetor.note.core.utils.ExpressionEvaluator
import kotlin.math.abs
import app.binding2.AmountKeypadBinding
import app.res.ViewIds

class AmountInputView constructor(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet), View.OnClickListener {
    /**
     * Last successfully evaluated value; it stays unchanged when evaluation throws.
     */
    private var amount = 0.0
    private lateinit var binding: AmountKeypadBinding

    private var amountText = ""

    private var inputChangeListener: InputChangeListener? = null

    fun interface InputChangeListener {
        fun onAmountChanged(amountText: String, amount: Double)
    }


    init {
        initViews(context)
    }

    private fun bindClickListeners(listener: OnClickListener, vararg viewIds: Int) {
        viewIds.forEach { id ->
            findViewById<View>(id)?.setOnClickListener(listener)
        }
    }


    private fun initViews(context: Context) {
        binding = AmountKeypadBinding.inflate(LayoutInflater.from(context), this, true)


        bindClickListeners(
            this,
            ViewIds.digitKey0,
            ViewIds.digitKey1,
            ViewIds.digitKey2,
            ViewIds.digitKey3,
            ViewIds.digitKey4,
            ViewIds.digitKey5,
            ViewIds.digitKey6,
            ViewIds.digitKey7,
            ViewIds.digitKey8,
            ViewIds.digitKey9,
            ViewIds.deleteKey,
            ViewIds.dotKey,
            ViewIds.firstOperatorKey,
            ViewIds.secondOperatorKey,
        )
    }

    private fun setAmountText(value: String) {
        amountText = value
        try {
            var expressionNoEqualSymbol = "$amountText"
            if (expressionNoEqualSymbol.isEmpty()) amount = 0.0 else {
                // A trailing dot or operator is dropped before evaluating
                if (expressionNoEqualSymbol.endsWith(".") || expressionNoEqualSymbol.endsWith("+") || expressionNoEqualSymbol.endsWith(
                        "-"
                    )
                ) {
                    expressionNoEqualSymbol = expressionNoEqualSymbol.substring(
                        0, expressionNoEqualSymbol.length - 1
                    )
                }
                // The absolute value is kept, so a negative result is reported as positive; any
                // exception leaves amount at its previous value, while the new text is still
                // stored.
                amount = abs(ExpressionEvaluator().evaluate(expressionNoEqualSymbol))
            }
        } catch (_: Exception) {
        }
        binding.tvInputHint.visibility = if (amount > 0) GONE else VISIBLE
        // The listener receives both the raw text and the number on every change, even when
        // evaluation failed.
        inputChangeListener?.onAmountChanged(amountText, amount)
    }

    override fun onClick(v: View) {
        VibrateUtils.vibrate(25)

        var amountText = amountText
        if (v.id == ViewIds.deleteKey && amountText.isNotEmpty()) {
            amountText = amountText.substring(0, amountText.length - 1)
            setAmountText(amountText)
        }

        // The number currently being typed, after the last operator
        val operands =
            amountText.split("[+-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Splitting drops trailing empty parts, so for "5+" the current number is "5", not empty;
        // for this reason the branches below check for a trailing operator separately.
        var currentNumber = ""
        if (operands.isNotEmpty()) currentNumber = operands[operands.size - 1]

        if (v.id == ViewIds.digitKey0 || v.id == ViewIds.digitKey1 || v.id == ViewIds.digitKey2 || v.id == ViewIds.digitKey3 || v.id == ViewIds.digitKey4 || v.id == ViewIds.digitKey5 || v.id == ViewIds.digitKey6 || v.id == ViewIds.digitKey7 || v.id == ViewIds.digitKey8 || v.id == ViewIds.digitKey9) {
            // A digit right after a dot or operator skips the length checks; this also keeps "12."
            // from reaching the split below, where it would give one part and no split[1].
            if (amountText.endsWith(".") || amountText.endsWith("-") || amountText.endsWith("+")) {
                setAmountText(this.amountText + (v as TextView).text)
                return
            }

            // At most 12 characters per number and two decimal places
            if (currentNumber.length == 12) return

            if (currentNumber.contains(".")) {
                val split =
                    currentNumber.split("\\.".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                // Example: "12.3" splits into "12" and "3", so a digit is added, giving "12.34"; a
                // further digit is rejected.
                if (split[1].length == 2) return
            }
            setAmountText(this.amountText + (v as TextView).text)
        }
        if (v.id == ViewIds.dotKey) {
            if (currentNumber.isEmpty()) {
                setAmountText(this.amountText + "0.")
                return
            }
            // For "5+" the current number is "5", so without this check a bare dot would follow
            // the operator; here "5+" becomes "5+0.".
            if (amountText.endsWith("+") || amountText.endsWith("-")) {
                setAmountText(this.amountText + "0.")
                return
            }
            if (!currentNumber.contains(".")) {
                setAmountText(this.amountText + ".")
            }
        }
        if (v.id == ViewIds.firstOperatorKey || v.id == ViewIds.secondOperatorKey) {
            // A trailing dot or operator is replaced, so pressing an operator on "5+" or "5."
            // gives "5" followed by the new operator.
            if (amountText.endsWith(".") || amountText.endsWith("+") || amountText.endsWith("-")) {
                amountText = amountText.substring(0, amountText.length - 1)
                setAmountText(amountText)
            }
            if (currentNumber.isNotEmpty()) {
                setAmountText(this.amountText + (v as TextView).text)
                return
            }
            // On empty text a zero is put before the operator.
            setAmountText(this.amountText + "0" + (v as TextView).text)
        }
    }

    fun setActionListener(listener: OnClickListener) {
        ClickUtils.applySingleDebouncing(binding.tvAction) {
            VibrateUtils.vibrate(25)
            listener.onClick(it)
        }
    }

    fun setActionText(text: String) {
        binding.tvAction.text = text
    }

    fun setAmount(value: Double) {
        // Only the stored number changes; the text, hint and listener are left as they are.
        if (amount != value) {
            // 更新金额
            amount = value
        }
    }

    fun setAmount(value: String) {
        // Unchanged text is ignored, so the listener is not notified again for the same value.
        if (value != amountText) {
            // 更新金额
            setAmountText(value)
        }
    }

    fun setInputChangerListener(listener: InputChangeListener) {
        inputChangeListener = listener
    }
}
