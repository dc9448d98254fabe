/*
 * Builds a card that inflates auto_permission_setting into itself, reads its title, description
 * and steps text from the AutoPermissionSettingView styleable attributes, and forwards button
 * clicks to an AutoStateCallback. btnOpen calls onAutoStart and the video row calls onAutoStop.
 * The up/down row toggles upDownImg's selected state, which decides whether the Group is shown.
 * Public setters replace the texts and the button state after inflation.
 */
package com.talnetor.note.core.ui.auto.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.blankj.utilcode.util.SizeUtils

import res.R

/**
 * 子引导视图
 * 其中[btnOpen]为开启按钮 [layoutUpDown]为点击后的伸缩效果
 */
class AutoPermissionSettingView(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr) {

    private val title: AppCompatTextView
    private val desc: AppCompatTextView
    private val steps: AppCompatTextView
    private val upDownImg: AppCompatImageView
    private val layoutUpDown: View
    private val btnOpen: AppCompatButton
    private val videoPlay: LinearLayoutCompat
    private val videoPlayLayout: Group
    /**
     * Null until setAutoStepListener is called, so clicks before that do nothing.
     */
    private var autoStepListener: AutoStateCallback? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.auto_permission_setting,
            this
        )
        setBackgroundResource(R.drawable.card_background)
        // Adds 20 dp on the left and right and 10 dp at the bottom, with no top padding.
        setPadding(SizeUtils.dp2px(20.0f), 0, SizeUtils.dp2px(20.0f), SizeUtils.dp2px(10.0f))
        // These lookups must come after inflate. A layout without one of these ids fails here.
        title = findViewById(R.id.title_text)!!
        desc = findViewById(R.id.desc_text)!!
        steps = findViewById(R.id.operation_steps_des_text)!!
        upDownImg = findViewById(R.id.up_down_iv)!!
        layoutUpDown = findViewById(R.id.up_down_view)!!
        btnOpen = findViewById(R.id.open_btn)!!
        videoPlay = findViewById(R.id.video_play_ll)!!
        videoPlayLayout = findViewById(R.id.group)!!
        initAttr(attr)
        initClickListener()
    }

    private fun initAttr(attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AutoPermissionSettingView)
        // 获取自定义title属性
        val titleName = typedArray.getString(R.styleable.AutoPermissionSettingView_title)
        // A missing attribute gives null, which leaves the text empty.
        title.text = titleName
        // 获取自定义描述属性
        val descName = typedArray.getString(R.styleable.AutoPermissionSettingView_desc)
        desc.text = descName
        // 获取自定义进入步骤属性
        val stepsDesc = typedArray.getString(R.styleable.AutoPermissionSettingView_steps)
        steps.text = stepsDesc
        // The TypedArray is recycled only after all three strings are read.
        typedArray.recycle()
    }

    private fun initClickListener() {
        btnOpen.setOnClickListener {
            autoStepListener?.onAutoStart()
        }

        videoPlay.setOnClickListener {
            autoStepListener?.onAutoStop()
        }

        layoutUpDown.setOnClickListener {
            // upDownImg's selected state is the single record of expansion: selected means the
            // Group is visible.
            upDownImg.isSelected = !upDownImg.isSelected
            videoPlayLayout.visibility = if (upDownImg.isSelected) View.VISIBLE else View.GONE
        }
    }


    /**
     * 设置展开
     */
    fun expand() {
        // This sets the same state the toggle uses, so the next tap on the row collapses the card.
        upDownImg.isSelected = true
        videoPlayLayout.visibility = View.VISIBLE
    }


    /**
     *   设置权限开启监听
     */
    fun setAutoStepListener(autoPermissionStepListener: AutoStateCallback) {
        autoStepListener = autoPermissionStepListener
    }


    /**
     * 设置描述
     */
    fun setDescription(text: String) {
        desc.text = text
    }

    /**
     * 设置按钮状态
     */
    fun setOpen(isOpen: Boolean) {
        // Selected means open, and the label then reads "关闭".
        btnOpen.isSelected = isOpen
        btnOpen.text = if (btnOpen.isSelected) "关闭" else "开启"
    }

    /**
     * 进入设置的步骤
     */
    fun setOperationSteps(text: String) {
        steps.text = text
    }

    /**
     * 权限模块的名称
     */
    fun setTitle(text: String) {
        title.text = text
    }

}
