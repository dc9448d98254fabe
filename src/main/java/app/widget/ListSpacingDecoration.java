/*
 * Offsets list items by spacing, with an outer left edge only on the first item.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration{

    private final int spanCount;
    private final int spacing;

    public ListSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect output, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int col = position % spanCount;

        // Example with spanCount 1 and spacing 16: item 0 gets left 16, later items left 0, and
        // every item right 0 and bottom 16. Only item 0 gets top 16.
        output.left = position == 0 ? spacing - col * (spacing) / spanCount : col * spacing / spanCount;
        output.right = spacing - (col + 1) * spacing / spanCount;
        if (position < spanCount) {
            output.top = spacing;
        }
        output.bottom = spacing;
    }
}
