/*
 * Draws lines in gaps it reserves: getItemOffsets leaves a strip after each child and onDraw
 * paints that same strip, so lines never cover item content.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel divider of the given colour between the rows of a RecyclerView, horizontal lines
 * for a vertical list and vertical lines for a horizontal one.
 */
class LineDividerDecoration(context: Context, private val orientation: Int, color: Int) : RecyclerView.ItemDecoration() {
    /**
     * Half the density, truncated, at least 1 px: density 3.0 gives 1 px, 4.0 gives 2 px.
     */
    private val size = Math.max(1, (context.resources.displayMetrics.density / 2).toInt())
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any orientation other than VERTICAL is treated as horizontal, putting the gap to the
        // right of each child.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, size) else outRect.set(0, 0, size, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Spans the list inside its side padding and fills exactly the strip reserved
                // below the child.
                c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (child.bottom + size).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), parent.paddingTop.toFloat(),
                    (child.right + size).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
