/*
 * Provides a reusable setting row with a title, a description and either a right-hand icon or a
 * switch, all configured from XML attributes when inflated. The switch forwards only user taps to
 * a single registered CheckedChangeCallback, so code can set its state through setOpen without
 * triggering the callback.
 */
package com.talnetor.note.core.ui.auto.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.DrawableRes
import app.res.LayoutIds
import res.StyleableRes
import app.res.ViewIds

class TitleDescriptionSettingView(context: Context, attr: AttributeSet): ConstraintLayout(context, attr) {

    private val titleText: AppCompatTextView
    private val descText: AppCompatTextView
    private val rightIcon: AppCompatImageView
    private val openSwitch: SwitchCompat

    /**
     * Only one callback is kept, so a later call to setTitleDescriptionSettingViewListener
     * replaces the earlier one; while it is null, toggles are ignored.
     */
    private var listener: CheckedChangeCallback? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_title_description_setting, this)
        setBackgroundResource(DrawableRes.bg_setting_item)

        titleText = findViewById(ViewIds.title_text)!!
        descText = findViewById(ViewIds.desc_text)!!
        rightIcon = findViewById(ViewIds.right_iv)!!
        openSwitch = findViewById(ViewIds.open_switch)!!

        loadAttributes(attr)
        bindSwitchListener()
    }

    private fun loadAttributes(set: AttributeSet) {
        val array = context.obtainStyledAttributes(set, StyleableRes.TitleDescriptionSettingView)

        titleText.text = array.getString(StyleableRes.TitleDescriptionSettingView_title)
        descText.text = array.getString(StyleableRes.TitleDescriptionSettingView_description)
        // Falls back to a default drawable when the rightIcon attribute is absent.
        rightIcon.setImageResource(array.getResourceId(StyleableRes.TitleDescriptionSettingView_rightIcon, DrawableRes.default_right_icon))
        // 0 shows the right icon, 1 shows the switch
        val enumType = array.getInt(StyleableRes.TitleDescriptionSettingView_type, 0)
        // Any other type value changes neither view, so the visibility set in the layout file
        // stays.
        when(enumType) {
            0 -> {
                rightIcon.visibility = VISIBLE
                openSwitch.visibility = GONE
            }
            1 -> {
                rightIcon.visibility = GONE
                openSwitch.visibility = VISIBLE
            }
        }

        // The TypedArray must be recycled after all reads, so this must stay the last step.
        array.recycle()
    }

    private fun bindSwitchListener() {
        openSwitch.setOnCheckedChangeListener { button, check ->
            // Only react to changes made by the user
            if (button.isPressed.not()) {
                return@setOnCheckedChangeListener
            }
            listener?.onCheckedChanged(button, check)
        }
    }

    fun setDescription(desc: String) {
        descText.text = desc
    }

    fun setOpen(open: Boolean) {
        openSwitch.isChecked = open
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun setTitleDescriptionSettingViewListener(callback: CheckedChangeCallback) {
        listener = callback
    }
}
