/*
 * Paints soft shadows for rounded shapes: corner arcs with a radial gradient and straight edges
 * with a linear one. Both fade from a base color at alpha 68 through 20 to 0. Callers pass a
 * matrix that places each piece on the canvas, and both draw methods change the RectF they
 * receive. The gradient arrays are static, so every instance shares them and refills them on each
 * draw call.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {

    private int START_COLOR;
    private int MID_COLOR;
    private int END_COLOR;
    private final Path cornerPath = new Path();
    private final Paint clipPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final Paint arcPaint;
    private final Paint rectPaint;
    private static final int[] radialColors = new int[4];
    private static final float[] radialPositions = {0f, 0f, 0.5f, 1f};
    private static final int[] linearColors = new int[3];
    private static final float[] linearPositions = {0f, 0.5f, 1f};

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    public ShadowDrawer(int baseColor) {
        setBaseColor(baseColor);

        clipPaint.setColor(Color.TRANSPARENT);
        arcPaint = new Paint(Paint.DITHER_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        rectPaint = new Paint(arcPaint);
    }

    public void drawCornerShadow(
            Canvas canvas, Matrix matrix, RectF shadowBounds, int cornerRadius, float startAngle,
            float sweepAngle) {
        // A negative sweep selects the inverse case. There the wedge path is not rebuilt, the
        // bounds are not grown, and the colors are reversed so the shadow darkens toward the outer
        // edge.
        boolean inverse = sweepAngle < 0;

        final Path cornerShadowPath = cornerPath;

        if (inverse) {
            radialColors[0] = 0;
            radialColors[1] = END_COLOR;
            radialColors[2] = MID_COLOR;
            radialColors[3] = START_COLOR;
        } else {
            cornerShadowPath.rewind();
            cornerShadowPath.moveTo(shadowBounds.centerX(), shadowBounds.centerY());
            cornerShadowPath.arcTo(shadowBounds, startAngle, sweepAngle);
            cornerShadowPath.close();

            // Grow the bounds by the radius so the gradient also covers the shadow band.
            shadowBounds.inset(-cornerRadius, -cornerRadius);

            radialColors[0] = 0;
            radialColors[1] = START_COLOR;
            radialColors[2] = MID_COLOR;
            radialColors[3] = END_COLOR;
        }

        float radius = shadowBounds.width() / 2;
        if (radius <= 0f) {
            return;
        }
        // startRatio marks where the shadow band begins as a fraction of the radius. For bounds 40
        // wide after growing and a cornerRadius of 10, radius is 20, startRatio is 0.5 and the
        // middle stop is 0.75, so the inner half stays transparent.
        float startRatio = 1f - cornerRadius / radius;
        radialPositions[1] = startRatio;
        radialPositions[2] = startRatio + ((1 - startRatio) / 2);
        final RadialGradient shader =
                new RadialGradient(
                        shadowBounds.centerX(),
                        shadowBounds.centerY(),
                        radius,
                        radialColors,
                        radialPositions,
                        Shader.TileMode.CLAMP);
        arcPaint.setShader(shader);
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height over width stretches the circular gradient into an ellipse that fits
        // non-square bounds.
        canvas.scale(1, shadowBounds.height() / shadowBounds.width());
        if (!inverse) {
            // Clipping out the wedge keeps the shadow from painting inside the shape's own corner.
            canvas.clipPath(cornerShadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(cornerShadowPath, clipPaint);
        }
        canvas.drawArc(shadowBounds, startAngle, sweepAngle, true, arcPaint);
        canvas.restore();
    }

    public void drawEdgeShadow(Canvas canvas, Matrix matrix, RectF bounds, int cornerRadius) {
        // Together these two lines raise the top by cornerRadius and keep the bottom: top 0,
        // bottom 20 and radius 5 become top -5, bottom 20.
        bounds.bottom += cornerRadius;
        bounds.offset(0, -cornerRadius);

        linearColors[0] = END_COLOR;
        linearColors[1] = MID_COLOR;
        linearColors[2] = START_COLOR;

        // The vertical gradient is transparent at the top and strongest at the bottom edge.
        final Shader shader =
                new LinearGradient(
                        bounds.left, bounds.top, bounds.left, bounds.bottom, linearColors, linearPositions,
                        Shader.TileMode.CLAMP);

        rectPaint.setShader(shader);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, rectPaint);
        canvas.restore();
    }

    public Paint getCornerPaint() {
        return cornerPaint;
    }

    public void setBaseColor(int baseColor) {

        // Alphas are out of 255. cornerPaint gets the strongest shade as a solid fill for callers
        // that use getCornerPaint.
        START_COLOR = ColorUtils.setAlphaComponent(baseColor, 68);
        MID_COLOR = ColorUtils.setAlphaComponent(baseColor, 20);
        END_COLOR = ColorUtils.setAlphaComponent(baseColor, 0);
        cornerPaint.setColor(START_COLOR);
    }

}
