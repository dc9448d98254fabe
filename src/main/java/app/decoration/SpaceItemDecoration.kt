package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around RecyclerView items: leftSpace on the left and right of every item,
 * verticalSpace above and below.
 */
class SpaceItemDecoration(private val leftSpace: Int = 0, private val verticalSpace: Int = 0) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(leftSpace, verticalSpace, leftSpace, verticalSpace)
    }
}
