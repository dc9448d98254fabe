/*
 * Lets ItemTouchHelper drag class rows vertically with swiping disabled. It passes each move's
 * adapter positions to an OnClassSelectListener and reports the end of a drag through
 * onSelectCancelled. The callback never reorders any data itself, so any reordering has to happen
 * in the listener set through setListener. With no listener, rows still lift and vibrate, but
 * nothing is notified.
 */
package com.talnetor.note.core.ui.select_class

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.VibrateUtils

class ClassDragCallback : ItemTouchHelper.Callback() {
    private var listener: OnClassSelectListener? = null

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 已禁用左右滑动，无需处理
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // 定义允许的拖拽方向（上、下）
        val dragFlags = 3
        // 定义允许的滑动方向（0 表示不允许）
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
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

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // 当拖拽状态改变时（例如，开始被拖动时）
        if (actionState != 0) {
            // 震动25毫秒
            VibrateUtils.vibrate(25)
        }
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        // 当用户松开手指，拖拽结束时，调用取消选择的回调
        listener?.onSelectCancelled()
    }

    fun setListener(listener: OnClassSelectListener) {
        this.listener = listener
    }
}
