package com.talnetor.note.core.ui.select_class

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.f_2
import com.blankj.utilcode.util.k0_2

class ClassDragCallback : f_2.e_2() {
    /**
     * Until setListener is called, moves are still accepted but reported to no one.
     */
    private var listener: OnClassSelectListener? = null

    override fun B(viewHolder: RecyclerView.d0, direction: Int) {
        // 已禁用左右滑动，无需处理
    }

    override fun k(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.d0
    ): Int {
        // 定义允许的拖拽方向（上、下）
        val dragFlags = 3
        // 定义允许的滑动方向（0 表示不允许）
        val swipeFlags = 0
        return f_2.e_2.t(dragFlags, swipeFlags)
    }

    /**
     * Returns false without telling the listener when the positions match or either holder has no
     * adapter position. This callback only reports positions, so the listener has to reorder the
     * data and the adapter itself.
     */
    override fun y(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.d0,
        target: RecyclerView.d0
    ): Boolean {
        // 在 onMove 中获取当前拖动项和目标项的位置
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // 如果位置没有变化，直接返回
        if (fromPosition == toPosition || fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false
        }

        // 调用外部监听器，传递两个正确的位置
        listener?.onClassSelected(fromPosition, toPosition)

        return true
    }

    override fun A(viewHolder: RecyclerView.d0?, actionState: Int) {
        super.A(viewHolder, actionState)
        // 当拖拽状态改变时（例如，开始被拖动时）
        if (actionState != 0) {
            // 震动25毫秒
            k0_2.b(25)
        }
    }

    override fun c(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.d0
    ) {
        super.c(recyclerView, viewHolder)
        // 当用户松开手指，拖拽结束时，调用取消选择的回调
        listener?.onSelectCancelled()
    }

    fun setListener(listener: OnClassSelectListener) {
        this.listener = listener
    }
}
