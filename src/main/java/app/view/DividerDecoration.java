/*
 * Reserves and paints gaps between RecyclerView items for linear, grid and staggered layouts.
 * getItemOffsets leaves width pixels at the right and height pixels at the bottom of each item,
 * dropping the bottom gap on the last row and the right gap on the last column. onDraw fills those
 * gaps with the divider drawable: drawVertical paints strips below items, then drawHorizontal
 * paints strips to their right. All three paths share isLastInRow and isLastInColumn and skip the
 * first headerCount and last footerCount adapter positions. Instances come from DividerBuilder,
 * whose setters convert dp to pixels.
 */
package app.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.screen.DensityUtils;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * These defaults are raw pixels; unlike the builder setters, they get no dp conversion.
     */
    private final int defaultWidth = 10;
    private final int defaultHeight = 20;
    private int width = defaultWidth;
    private int height = defaultHeight;
    /**
     * Pixels by which the left end of each bottom strip is pushed right, leaving a gap before the
     * item's left edge.
     */
    private int offset;
    private int headerCount = 0;
    private int footerCount = 0;

    /**
     * Gray until setColor swaps in a new ColorDrawable of another color.
     */
    private Drawable divider = new ColorDrawable(Color.GRAY);

    /**
     * Package-private, so code outside the package gets an instance through newBuilder.
     */
    DividerDecoration() {
    }

    public static DividerBuilder newBuilder() {
        return new DividerBuilder();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Headers and footers keep the zero rectangle set by the base implementation, so they get
        // no gap.
        if (isHeaderOrFooter(parent, view))
            return;

        int itemPosition = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();

        int right = width;
        int bottom = height;

        // Example: vertical grid, spanCount 3, 7 items, no headers: the last row starts at
        // 7-(7%3)=6, so position 6 gets no bottom gap, and position 5 ((5+1)%3==0) gets no right
        // gap.
        if (isLastInRow(view, parent, itemPosition, spanCount, childCount)) {
            bottom = 0;
        }

        if (isLastInColumn(view, parent, itemPosition, spanCount, childCount)) {
            right = 0;
        }

        // Only the right and bottom sides are reserved, so adjacent items share a single gap
        // rather than each adding one.
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Bottom strips are drawn first, then side strips, each on the same canvas inside their
        // own save/restore.
        drawVertical(c, parent, width, height);
        drawHorizontal(c, parent, width, height);
    }

    private void drawVertical(Canvas c, RecyclerView parent, int trueDividerWidth, int dividerHeight) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The extra strip is drawn only for staggered grids that scroll horizontally; vertical
        // staggered grids get their extra strips in drawHorizontal.
        boolean staggeredGrid = layoutManager instanceof StaggeredGridLayoutManager
                && ((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.HORIZONTAL;

        c.save();
        int spanCount = getSpanCount(parent);
        int count = parent.getChildCount();
        int childCount = parent.getAdapter().getItemCount();
        // 如果有padding，需要先设置才有效果
        if (parent.getClipToPadding()) {
            c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom());
        }

        // Only attached children are walked, but last-row and last-column checks use adapter
        // positions and the adapter's full item count.
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int itemPosition = parent.getChildAdapterPosition(child);
            if (isHeaderOrFooter(parent, child))
                continue; // ignore vertical divider for header and footer

            RecyclerView.LayoutParams lpSide = (RecyclerView.LayoutParams) child.getLayoutParams();

            // draw bottom divider
            if (!isLastInRow(child, parent, itemPosition, spanCount, childCount)) {
                // Unless the item is in the last column, the strip runs one divider width past the
                // item's right edge, filling the corner where the bottom and right gaps meet.
                int endHeight = isLastInColumn(child, parent, itemPosition, spanCount, childCount) ? 0 : trueDividerWidth;
                int l = child.getLeft() - lpSide.leftMargin + offset;
                int t = child.getBottom() + lpSide.bottomMargin;
                int r = child.getRight() + lpSide.rightMargin + endHeight;
                int b = t + dividerHeight;
                divider.setBounds(l, t, r, b);
                divider.draw(c);
            }

            // draw staggered grid line for non first column
            if (staggeredGrid && isNotFirstSpan(child, spanCount)) {
                int l = child.getLeft() - lpSide.leftMargin + offset;
                int t = child.getTop() + lpSide.topMargin - dividerHeight;
                int r = child.getRight() + lpSide.rightMargin + trueDividerWidth;
                int b = t + dividerHeight;
                divider.setBounds(l, t, r, b);
                divider.draw(c);
            }
        }
        c.restore();
    }

    private void drawHorizontal(Canvas c, RecyclerView parent, int dividerWidth, int dividerHeight) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean staggeredGrid = layoutManager instanceof StaggeredGridLayoutManager
                && ((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL;

        c.save();
        // 如果有padding，需要先设置才有效果
        if (parent.getClipToPadding()) {
            c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom());
        }
        int spanCount = getSpanCount(parent);
        int count = parent.getChildCount();
        int childCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isHeaderOrFooter(parent, child))
                continue; // ignore horizontal divider for header and footer

            RecyclerView.LayoutParams lpSide = (RecyclerView.LayoutParams) child.getLayoutParams();

            // draw right divider
            if (!isLastInColumn(child, parent, position, spanCount, childCount)) {
                // Unless the item is in the last row, the strip extends dividerHeight below the
                // item to cover the corner gap.
                int endHeight = isLastInRow(child, parent, position, spanCount, childCount) ? 0 : dividerHeight;
                int l = child.getRight() + lpSide.rightMargin;
                int t = child.getTop() - lpSide.topMargin;
                int r = child.getBottom() + lpSide.bottomMargin + endHeight;
                int b = l + dividerWidth;
                // Here r holds the bottom edge and b the right edge, so setBounds(l, t, b, r)
                // still receives left, top, right, bottom.
                divider.setBounds(l, t, b, r);
                divider.draw(c);
            }

            // draw staggered grid line for non top row
            if (staggeredGrid && isNotFirstSpan(child, spanCount)) {
                // In vertical staggered grids, items outside span 0 get a strip in the
                // dividerWidth band to their left.
                int l = child.getLeft() + lpSide.leftMargin - dividerWidth;
                int t = child.getTop() - lpSide.topMargin;
                int r = child.getBottom() + lpSide.bottomMargin + dividerHeight;
                int b = l + dividerWidth;
                divider.setBounds(l, t, b, r);
                divider.draw(c);
            }
        }
        c.restore();
    }

    private boolean isHeaderOrFooter(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // Example: 10 items, 1 header, 1 footer: positions 0 and 9 are excluded and positions 1 to
        // 8 are decorated.
        return position < getHeaderCount() || position >= itemCount - getFooterCount();
    }

    /**
     * True when the item needs no bottom gap. Vertical grids: the item is in the final row.
     * Horizontal grids: the item is the last span of its column. Horizontal linear lists: always.
     * Vertical linear lists: only the last item before the footers. Horizontal staggered grids:
     * the item is in the last span. Other managers: false.
     */
    private boolean isLastInRow(View child, RecyclerView parent, int position, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager must be tested before LinearLayoutManager because it is a subclass and
        // would otherwise take the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            position -= getHeaderCount();
            // Position and count are rebased to exclude headers and footers, so row arithmetic
            // starts at the first real item.
            itemCount -= getHeaderCount() + getFooterCount();
            int orientation = ((GridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Example, spanCount 3: with 6 items the last row is positions 3 to 5; with 7
                // items the remainder is 1, so only position 6 is in it.
                if (itemCount % spanCount == 0) {
                    return position >= itemCount - spanCount;
                } else {
                    return position >= itemCount - (itemCount % spanCount);
                }
            } else {
                return (position + 1) % spanCount == 0;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            return orientation != LinearLayoutManager.VERTICAL || position == itemCount - getFooterCount() - 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            return orientation != StaggeredGridLayoutManager.VERTICAL && (layoutParams.getSpanIndex() + 1) % spanCount == 0;
        }
        return false;
    }

    /**
     * Mirror of isLastInRow for the right gap: in vertical layouts it checks the span position, in
     * horizontal grids it checks whether the item is in the final column.
     */
    private boolean isLastInColumn(View child, RecyclerView parent, int position, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            position -= getHeaderCount();
            itemCount -= (getHeaderCount() + getFooterCount());
            int orientation = ((GridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Example, spanCount 3: positions 2, 5 and 8 close their rows and get no right
                // gap.
                return (position + 1) % spanCount == 0;
            } else {
                if (itemCount % spanCount == 0) {
                    return position >= itemCount - spanCount;
                } else {
                    return position >= itemCount - (itemCount % spanCount);
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // Every item in a vertical linear list is its own last column, so none gets a right
            // gap; in a horizontal list only the last non-footer item does.
            return orientation == LinearLayoutManager.VERTICAL || position == itemCount - getFooterCount() - 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            return orientation == StaggeredGridLayoutManager.VERTICAL && (layoutParams.getSpanIndex() + 1) % spanCount == 0;
        }
        return false;
    }

    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Grid is checked before linear for the same subclass reason as in isLastInRow.
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            spanCount = 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // The -1 for other layout managers is never used in modulo arithmetic, because the row and
        // column checks return false for those managers without touching spanCount.
        return spanCount;
    }

    private int getHeaderCount() {
        return headerCount;
    }

    private int getFooterCount() {
        return footerCount;
    }

    private boolean isNotFirstSpan(View child, int spanCount) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
        // Reads the span index the staggered layout assigned to the child; callers reach this only
        // after confirming a staggered layout manager.
        return layoutParams.getSpanIndex() != 0;
    }

    public void setOffset(int offset) {
        // Takes pixels directly; the builder converts from dp before calling this.
        this.offset = offset;
    }

    public void setColor(int color) {
        divider = new ColorDrawable(color);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Wraps one decoration created up front; build returns that same object, so setter calls made
     * after build still change it.
     */
    public static class DividerBuilder {
        private final DividerDecoration decoration = new DividerDecoration();

        DividerBuilder() {
        }

        public DividerBuilder setOffset(int offset) {
            // The caller's value is taken as dp and stored as pixels.
            decoration.setOffset(DensityUtils.dpToPx(offset));
            return this;
        }

        public DividerBuilder setColor(int color) {
            decoration.setColor(color);
            return this;
        }

        public DividerBuilder setHeight(int height) {
            decoration.setHeight(DensityUtils.dpToPx(height));
            return this;
        }

        public DividerDecoration build() {
            return decoration;
        }

        public DividerBuilder setWidth(int width) {
            // Writes the field directly because the decoration has no width setter; the value is
            // converted from dp like the others.
            decoration.width = DensityUtils.dpToPx(width);
            return this;
        }
    }
}
