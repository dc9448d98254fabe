/*
 * Spaces grid cells so that every column keeps the same width and all gaps are equal.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect output, View view, RecyclerView parent, RecyclerView.State state) {

        boolean isTop = false;
        int position = parent.getChildAdapterPosition(view);
        int col = position % spanCount;


        // Example with spanCount 3 and spacing 30: columns get left/right 30/10, 20/20, 10/30.
        // Each column loses 40, and neighbours sum to 30.
        if (includeEdge) {
            output.left = spacing - col * (spacing) / spanCount;
            output.right = (col + 1) * (spacing) / spanCount;

            if (position < spanCount) {
                isTop = true;
            }
        } else {
            // The same example gives 0/20, 10/10, 20/0, so the outer edges stay flush.
            output.left = col * spacing / spanCount;
            output.right = spacing - (col + 1) * spacing / spanCount;
            if (position < spanCount) {
                isTop = true;
            }
        }

        // Only the first row gets a top offset; the bottom offset separates every row.
        if (isTop) output.top = spacing;
        output.bottom = spacing;
    }
}
