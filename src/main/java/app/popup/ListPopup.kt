/*
 * Shows a list of strings in a wrap-content popup and closes after a row is tapped, reporting that
 * row's position and text to a listener. setData fills both the adapter and a local items list.
 * The click handler uses items to look up the text for a position.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PopupListAdapter
import app.res.ColorRes
import app.res.LayoutIds
import app.res.ViewIds
import app.widget.LineDividerDecoration
import com.talnetor.note.core.utils.ResourceUtils

@SuppressLint("InflateParams")
class ListPopup(context: Context) : PopupWindow(context) {
    /**
     * Inflated with a null root, so the layout's root layout params are ignored, which is what the
     * lint suppression covers.
     */
    private val contentView: View = LayoutInflater.from(context).inflate(LayoutIds.popupview_list, null)
    private val recyclerView: RecyclerView
    private val adapter: PopupListAdapter
    private var onItemSelected: ((Int, String) -> Unit)? = null

    private val items = mutableListOf<String>()

    init {
        setContentView(contentView)

        // The !! throws at construction if the layout has no view with this id.
        recyclerView = contentView.findViewById<RecyclerView>(ViewIds.popup_rv)!!

        // A non-null transparent background lets outside touches dismiss the popup without drawing
        // a frame.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true

        adapter = PopupListAdapter()
        recyclerView.addItemDecoration(
            LineDividerDecoration(context, LinearLayoutManager.VERTICAL, ResourceUtils.getColor(ColorRes.divider))
        )
        recyclerView.adapter = adapter

        // The listener runs before dismiss. items[position] assumes items and the adapter hold the
        // same rows, which setData keeps true.
        adapter.setOnItemClickListener { _, _, position ->
            onItemSelected?.invoke(position, items[position])
            dismiss()
        }
    }

    fun setOnItemSelectedListener(callback: (Int, String) -> Unit) {
        onItemSelected = callback
    }

    fun setData(data: List<String>) {
        items.clear()
        items.addAll(data)
        adapter.setList(data)
    }
}
