package widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.notese.R;

import app.screen.DensityUtils;
import res.ColorUtils;

/**
 * Builds a divider for vertical lists: each row but the last gets a gap of height dp below it, with
 * a line of divider px drawn at the bottom of the gap, inset by margin dp on both sides.
 */
public class DecorationBuilder {
    private int lineSize = 1;
    private int gap;
    private int margin;

    public static DecorationBuilder create() {
        return new DecorationBuilder();
    }

    /**
     * Thickness of the line in px.
     */
    public DecorationBuilder divider(int px) {
        this.lineSize = px;
        return this;
    }

    /**
     * Gap below each row in dp.
     */
    public DecorationBuilder height(int dp) {
        this.gap = DensityUtils.dp2px(dp);
        return this;
    }

    /**
     * Left and right inset of the line in dp.
     */
    public DecorationBuilder margin(int dp) {
        this.margin = DensityUtils.dp2px(dp);
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        final int size = lineSize;
        final int space = Math.max(gap, size);
        final int inset = margin;
        final Paint paint = new Paint();
        paint.setColor(ColorUtils.getColor(R.color.task_divider));
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                boolean last = parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
                outRect.set(0, 0, 0, last ? 0 : space);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int left = parent.getPaddingLeft() + inset;
                int right = parent.getWidth() - parent.getPaddingRight() - inset;
                int last = parent.getAdapter() == null ? -1 : parent.getAdapter().getItemCount() - 1;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (parent.getChildAdapterPosition(child) == last) {
                        continue;
                    }
                    int bottom = child.getBottom() + space;
                    c.drawRect(left, bottom - size, right, bottom, paint);
                }
            }
        };
    }
}
