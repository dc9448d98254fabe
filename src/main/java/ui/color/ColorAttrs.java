/*
 * Turns theme attributes into color ints and mixes colors by alpha. Each lookup goes through
 * AttrResolver and then resolveTypedValue, which picks a referenced color resource or the inline
 * value. The blending methods scale an alpha and pass the result to ColorUtils.
 */
package ui.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import attrs.AttrResolver;

public class ColorAttrs {

    /**
     * The new alpha is scaled by the color's own alpha with integer division, e.g. alpha 128 on an
     * opaque color gives 128, and any alpha on a fully transparent color gives 0.
     */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.j(color, (alpha * Color.alpha(color)) / 255);
    }

    public static int resolveColor(Context context, int attr, int def) {
        TypedValue value = AttrResolver.resolve(context, attr);
        return value != null ? resolveTypedValue(context, value) : def;
    }

    public static int resolveColorByName(Context context, int res, String attr) {
        TypedValue value = AttrResolver.resolveOrThrow(context, res, attr);
        return resolveTypedValue(context, value);
    }

    public static int resolveViewColor(View view, int attr) {
        TypedValue value = AttrResolver.resolveOrThrowForView(view, attr);
        return resolveTypedValue(view.getContext(), value);
    }

    public static int resolveViewColorOrDefault(View view, int attr, int def) {
        return resolveColor(view.getContext(), attr, def);
    }



    /**
     * A zero int counts as not light, and otherwise the luminance must exceed 0.5.
     */
    public static boolean isLightColor(int color) {
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static int compositeColors(int overlay, int base) {
        return ColorUtils.f(base, overlay);
    }

    /**
     * The overlay's alpha is multiplied by the factor and rounded, e.g. 200 with 0.5 gives 100,
     * before compositing with base.
     */
    public static int blendWithAlpha(int base, int overlay, float alpha) {
        int alphaColor = ColorUtils.j(overlay, Math.round(Color.alpha(overlay) * alpha));
        return compositeColors(base, alphaColor);
    }


    public static int blendViewColors(View v, int baseAttr, int overlayAttr, float alpha) {
        int base = resolveViewColor(v, baseAttr);
        int overlay = resolveViewColor(v, overlayAttr);
        return blendWithAlpha(base, overlay, alpha);
    }

    /**
     * A nonzero resourceId means the attribute points at a color resource, which is loaded from
     * the context; otherwise data holds the color directly.
     */
    private static int resolveTypedValue(Context context, TypedValue value) {
        return value.resourceId != 0
                ? ContextCompat.getColor(context, value.resourceId)
                : value.data;
    }

}
