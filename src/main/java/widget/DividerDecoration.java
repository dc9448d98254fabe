/*
 * Item decoration for RecyclerView. getItemOffsets reserves a 1px strip under each item except the
 * last, and onDraw paints a line into that strip. The line runs from insetLeft to the list's right
 * padding edge. Both methods treat the last position as the state's item count minus one.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel line of the given colour under every item but the last, starting insetLeft pixels
 * from the left edge (past the item's icon).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int insetLeft;
    private final Paint paint = new Paint();

    /**
     * Only insetLeft and color are used; the context is accepted but unused.
     */
    public DividerDecoration(Context context, int insetLeft, int color) {
        this.insetLeft = insetLeft;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a 1px bottom offset and position 4 gets none, so no
        // line follows the last item.
        outRect.set(0, 0, 0, position == state.getItemCount() - 1 ? 0 : 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only attached children are visited, so the skip applies only while the last item is
            // on screen.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom();
            // The line sits in the reserved pixel below the child. insetLeft is measured from the
            // view edge, not from the left padding.
            c.drawRect(insetLeft, top, right, top + 1, paint);
        }
    }
}
