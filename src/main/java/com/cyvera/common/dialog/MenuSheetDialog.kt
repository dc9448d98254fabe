/*
 * Shows a bottom sheet of menu rows, each with an icon and a title, plus a cancel button. The
 * caller passes rows to setMenus, which replaces the adapter's list and redraws it, and registers
 * a selection callback through setOnMenuSelect. A tapped row goes from its view's click listener
 * through the adapter to that callback, and the sheet is dismissed before the callback runs. Until
 * a callback is registered, tapping a row does nothing.
 */
package com.cyvera.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import commonbinding.DialogMenuSheetBinding
import commonbinding.ItemMenuBinding
import app.res.LayoutIds
import app.res.StyleIds

class MenuSheetDialog(context: Context) : BottomSheetDialog(context, StyleIds.menuSheetDialogTheme) {
    /**
     * The icon is a drawable resource id set on the row image, and action is shown as the row
     * title.
     */
    class MenuEntry(val icon: Int, val action: String)

    class MenuViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        private val binding = ItemMenuBinding.bind(view)
        fun bind(menu: MenuEntry) {
            binding.icon.setImageResource(menu.icon)
            binding.title.text = menu.action
        }
    }

    class MenuAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<MenuViewHolder>() {
        private val items = ArrayList<MenuEntry>()
        private var itemClickListener: ((MenuEntry) -> Unit)? = null

        private fun onItemClick(position: Int, view: View) {
            // With no listener registered the tap is ignored.
            itemClickListener?.invoke(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MenuViewHolder {
            val itemView = View.inflate(parent.context, LayoutIds.itemMenu, null)
            return MenuViewHolder(itemView)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            holder.bind(items[position])
            // Each bind replaces the row's click listener, so a recycled view reports the position
            // it was last bound to.
            holder.itemView.setOnClickListener { onItemClick(position, it) }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(data: List<MenuEntry>) {
            items.clear()
            items.addAll(data)
            // The whole list is redrawn, because the old and new lists are not compared.
            notifyDataSetChanged()
        }

        fun setOnItemClickListener(onItemClick: (MenuEntry) -> Unit) {
            this.itemClickListener = onItemClick
        }
    }

    private val adapter = MenuAdapter()

    init {
        val binding = DialogMenuSheetBinding.inflate(LayoutInflater.from(context))
        binding.recyclerView.adapter = adapter
        bindButton(binding)
        setCancelable(true)
        setContentView(binding.root)
    }

    private fun bindButton(binding: DialogMenuSheetBinding) {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    fun setOnMenuSelect(onMenuSelect: (MenuEntry) -> Unit) {
        adapter.setOnItemClickListener {
            dismiss()
            onMenuSelect(it)
        }
    }

    fun setMenus(menu: List<MenuEntry>) {
        adapter.setItems(menu)
    }
}
