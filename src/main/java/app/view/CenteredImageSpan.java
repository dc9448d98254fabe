/*
 * An ImageSpan that draws its drawable centered on the vertical middle of the text line's font
 * metrics instead of sitting on the baseline; only drawing is changed, sizing is inherited.
 */
package app.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Center the drawable vertically around the text baseline
        int transY = (y + y + metrics.descent + metrics.ascent) / 2 -  d.getBounds().bottom / 2;
        canvas.save();
        // Example: y=100, ascent=-40, descent=10 gives a text middle of (200-30)/2=85; a drawable
        // with bounds bottom 30 is shifted to transY=85-15=70.
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();

    }
}
