/*
 * Binds a list of group beans where each row holds a nested RecyclerView of that group's children.
 * The children show as a five-column grid, or, when expanded, as a vertical list with add, remove
 * and name buttons plus drag support. setExpanded flips one shared flag and rebinds every row, and
 * convert picks the child binding per row from that flag. A weak map keeps the ItemTouchHelper
 * attached to each nested RecyclerView, so a recycled view drops its old helper before it is
 * rebound. Events go out through the single listener from setListener; until one is set, clicks
 * and drags report nothing.
 */
package app.classes.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.ui.select_class.ClassDragCallback
import com.talnetor.note.core.ui.select_class.OnClassSelectListener
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import app.res.LayoutIds
import app.res.ViewIds
import java.util.Collections

class ClassListAdapter :
    BaseQuickAdapter<ClassBean, BaseViewHolder>(LayoutIds.layoutClassList) {

    /**
     * Shared by all rows and read only in convert, so a change shows only after a rebind.
     */
    private var expanded = false

    private var listener: OnClassActionListener? = null

    /**
     * Weak keys let a nested RecyclerView be collected once no row holds it; each value is the
     * helper currently attached to that view.
     */
    private val touchHelpers = java.util.WeakHashMap<RecyclerView, ItemTouchHelper>()

    /**
     * Only onItemSelected must be implemented; the rest default to no-ops. Positions come as group
     * index, then child index within that group.
     */
    interface OnClassActionListener {
        fun onItemSelected(item: ClassBean)

        fun onItemAdd(parentPosition: Int, childPosition: Int) {}

        fun onItemRemove(parentPosition: Int, childPosition: Int) {}

        fun onClose() {}

        fun onItemNameClick(name: String, parentPosition: Int, childPosition: Int) {}
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        // 切换布局需要重新绑定所有 Item
        notifyDataSetChanged()
    }

    fun setListener(listener: OnClassActionListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ClassBean) {
        holder.setText(
            ViewIds.groupName, item.name
        ).setVisible(
            ViewIds.groupName, item.name.isNotEmpty()
        )

        // Holder views are recycled, so this view may still carry another group's adapter and drag
        // helper; both binders replace them.
        val rv = holder.getView<RecyclerView>(ViewIds.childList)
        rv.isNestedScrollingEnabled = false

        if (expanded) {
            bindLinearChildren(rv, item)
        } else {
            bindGridChildren(rv, item)
        }

        holder.setVisible(ViewIds.expandedIndicator, expanded)
    }

    private fun bindGridChildren(
        rv: RecyclerView, item: ClassBean
    ) {
        val adapter = GridChildAdapter()
        // Grid mode detaches any helper left from an earlier linear binding of this view, so grid
        // children cannot be dragged.
        touchHelpers.remove(rv)?.attachToRecyclerView(null)
        rv.adapter = adapter
        rv.layoutManager = androidx.recyclerview.widget.GridLayoutManager(
            context, 5, androidx.recyclerview.widget.GridLayoutManager.VERTICAL, false
        )
        adapter.setNewInstance(item.childClass)
        // p is the position inside this group's child list, so it indexes item.childClass
        // directly.
        adapter.setOnItemClickListener { _, _, p ->
            listener?.onItemSelected(item.childClass[p])
        }
    }

    private fun bindLinearChildren(
        rv: RecyclerView,
        item: ClassBean
    ) {
        val adapter = LinearChildAdapter()
        rv.adapter = adapter
        rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false
        )
        adapter.setNewInstance(item.childClass)
        adapter.addChildClickViewIds(ViewIds.addButton, ViewIds.removeButton, ViewIds.nameLabel)
        // Only the three registered views trigger this; pos is the group's current position in the
        // list.
        adapter.setOnItemChildClickListener { _, v, p ->
            val pos = data.indexOfFirst { it === item }
            // Because indexOfFirst compares by identity, pos is -1 if this exact bean is no longer
            // in the group list.
            when (v.id) {
                ViewIds.addButton -> {
                    listener?.onItemAdd(pos, p)
                }

                ViewIds.removeButton -> {
                    listener?.onItemRemove(pos, p)
                }

                ViewIds.nameLabel -> {
                    listener?.onItemNameClick(item.childClass[p].name, pos, p)
                }
            }
        }
        // Drag results swap children only inside this nested list; the group's data is not
        // reordered here.
        val callback = ClassDragCallback()
        callback.setListener(object : OnClassSelectListener {
            override fun onClassSelected(parent: Int, to: Int) {
                adapter.moveItem(parent, to)
            }

            override fun onSelectCancelled() {
                listener?.onClose()
            }
        })
        // Removing the old helper first keeps a rebound view from ending up with two helpers
        // attached.
        touchHelpers.remove(rv)?.attachToRecyclerView(null)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(rv)
        touchHelpers[rv] = helper
    }

    /**
     * Swaps two groups only when both indices are below the size; with three groups, swapItems(0,
     * 2) exchanges first and last, while swapItems(1, 3) does nothing.
     */
    fun swapItems(from: Int, to: Int) {
        if (data.size > from && data.size > to) {
            Collections.swap(data, from, to)
            notifyItemMoved(from, to)
        }
    }
}
