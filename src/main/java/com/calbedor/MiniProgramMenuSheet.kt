/*
 * Shows a bottom sheet that lists icon-and-label menu entries in a RecyclerView and reports the
 * tapped entry back to the caller. The caller supplies the entries through setMenus and the
 * callback through sentOnMenuSelect, then shows the sheet. The adapter holds both the entry list
 * and the click handler, and each view holder only fills one row.
 */
package com.calbedor

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbedor.mini.R
import com.calbedor.mini.databinding.DialogMenuSheetBinding
import com.calbedor.mini.databinding.ItemMenuSheetBinding

class MiniProgramMenuSheet(context: Context) :
    BottomSheetDialog(context, R.style.bottomSheetDialog) {
    private val binding = DialogMenuSheetBinding.inflate(LayoutInflater.from(context))
    private val adapter = MenusAdapter()

    init {
        binding.menus.adapter = adapter
        binding.close.setOnClickListener { this.dismiss() }
        this.setCancelable(true)
        setContentView(binding.root)
    }

    fun setMenus(menus: List<Menu>) {
        adapter.setData(menus)
    }

    fun sentOnMenuSelect(onMenuSelect: ((Menu) -> Unit)) {
        adapter.setOnItemClick {
            // The sheet is dismissed first, and then the selected entry is passed to the caller's
            // callback.
            dismiss()
            onMenuSelect.invoke(it)
        }
    }

    /**
     * icon is a drawable resource id. action is both the label shown in the row and the key that
     * callers match on.
     */
    class Menu(val icon: Int, val action: String)

    class MenusAdapter : RecyclerView.Adapter<MenusViewHolder>() {
        private val data = mutableListOf<Menu>()
        private var onItemClick: ((Menu) -> Unit)? = null

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: List<Menu>) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }

        fun setOnItemClick(onItemClick: (Menu) -> Unit) {
            this.onItemClick = onItemClick
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenusViewHolder {
            val view = View.inflate(parent.context, R.layout.item_menu_sheet, null)
            return MenusViewHolder(view)
        }

        override fun onBindViewHolder(holder: MenusViewHolder, position: Int) {
            holder.bind(data[position])
            // Each bind sets a fresh click listener that looks up the entry at the bound position.
            // Until a handler is set, taps do nothing.
            holder.itemView.setOnClickListener {
                onItemClick?.invoke(data[position])
            }
        }

        override fun getItemCount(): Int = data.size

    }

    class MenusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemMenuSheetBinding.bind(view)
        fun bind(menu: Menu) {
            binding.icon.setImageResource(menu.icon)
            binding.action.text = menu.action
        }
    }
}
