/*
 * Shows a list of month strings in a popup whose size callers can override, and reports the tapped
 * row's position and text before closing. setData fills both the adapter and a local items list,
 * and the click handler reads the text from that list. Unlike ListPopup, it resizes for the soft
 * keyboard.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MonthFilterAdapter
import app.res.ColorRes
import app.res.LayoutIds
import app.res.ViewIds
import app.widget.LineDividerDecoration
import com.talnetor.note.core.utils.ResourceUtils

@SuppressLint("InflateParams")
class MonthFilterPopup(context: Context) : PopupWindow(context) {
    /**
     * Inflated with a null root, so the root's layout params are ignored, which the lint
     * suppression covers.
     */
    private val contentView: View = LayoutInflater.from(context).inflate(LayoutIds.popupview_flter_month, null)
    private val recyclerView: RecyclerView
    private val adapter: MonthFilterAdapter
    private var onItemSelected: ((Int, String) -> Unit)? = null

    private val items = mutableListOf<String>()

    init {
        setContentView(contentView)

        // The !! throws at construction if the layout lacks this RecyclerView id.
        recyclerView = contentView.findViewById<RecyclerView>(ViewIds.popup_flter_lv)!!

        // A transparent, non-null background allows outside touches to dismiss the popup.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // Adjusts for the soft keyboard by resizing rather than panning.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        adapter = MonthFilterAdapter()
        recyclerView.addItemDecoration(
            LineDividerDecoration(context, LinearLayoutManager.VERTICAL, ResourceUtils.getColor(ColorRes.divider))
        )
        recyclerView.adapter = adapter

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

    /**
     * Overrides the wrap-content size set in init. Accepts pixel values or LayoutParams constants,
     * and only affects later showings.
     */
    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }
}
