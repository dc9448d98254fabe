/*
 * A check box that applies button tints from theme attributes. The constructor wraps the context
 * with a theme overlay, reads the styled attributes, passes any explicit button tint to c_2.d and
 * records whether theme colors are wanted. When that flag is set, attaching to a window builds a
 * four-state ColorStateList from the surface, on-surface and primary colors and applies it, unless
 * c_2.b(this) already returns a non-null value. The list is built once and cached in tintList.
 */
package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.r_2;

import com.google.android.material.internal.ThemeEnforcement;

import app.resids.AttrIds;
import app.resids.ResourceIds;
import app.resids.StyleIds;
import app.theme.ThemeOverlayHelper;
import ui.color.ColorAttrs;
import ui.resources.TintResources;

/**
 * A check box that can tint its button with colors resolved from the current theme.
 */
public class MaterialCheckBox extends r_2 {

  /**
   * State sets in the same order as color indices 0 to 3; a negative attribute means that state
   * must be absent, and ColorStateList uses the first set that matches.
   */
  private static final int[][] stateList;
  private static final int defStyle;

  private ColorStateList tintList;
  private boolean useMaterialThemeColors;

  public MaterialCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, AttrIds.checkboxStyle);
  }

  public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(ThemeOverlayHelper.wrapWithTheme(context, attrs, defStyleAttr, defStyle), attrs, defStyleAttr);
    Context context2 = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context2, attrs, ResourceIds.checkBox, defStyleAttr, defStyle);

    if (a.hasValue(ResourceIds.checkBoxButtonTint)) {
      androidx.core.widget.c_2.d(this, TintResources.getColorStateList(context2, a, ResourceIds.checkBoxButtonTint));
    }

    useMaterialThemeColors = a.getBoolean(ResourceIds.checkBoxUseMaterialThemeColors, false);

    // Recycled only after every attribute has been read; the array must not be used past this
    // point.
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on the first call and reused afterwards, so colors resolved from the theme at that
    // moment stay in effect for this view.
    if (tintList == null) {
      int colorSurface = ColorAttrs.resolveViewColor(this, AttrIds.colorSurface);
      int colorOnSurface = ColorAttrs.resolveViewColor(this, AttrIds.colorOnSurface);
      int colorPrimary = ColorAttrs.resolveViewColor(this, AttrIds.colorPrimary);

      int[] checkBoxColorList = new int[MaterialCheckBox.stateList.length];
      // Checked state
      checkBoxColorList[0] = ColorAttrs.blendWithAlpha(colorPrimary, colorSurface, 1f);
      // Unchecked state
      checkBoxColorList[1] = ColorAttrs.blendWithAlpha(colorPrimary, colorOnSurface, 0.54f);
      // Disabled checked state
      checkBoxColorList[2] = ColorAttrs.blendWithAlpha(colorPrimary, colorOnSurface, 0.38f);
      // Disabled unchecked state
      checkBoxColorList[3] = ColorAttrs.blendWithAlpha(colorPrimary, colorOnSurface, 0.38f);
      // The two disabled states receive the same 0.38 blend, so a disabled box shows one color
      // whether checked or not.
      tintList = new ColorStateList(MaterialCheckBox.stateList, checkBoxColorList);
    }
    return tintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Theme colors are applied on attach only when the flag is set and c_2.b(this) returns null;
    // the colors are resolved from this view's context.
    if (useMaterialThemeColors && androidx.core.widget.c_2.b(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false hands null to c_2.d rather than restoring a tint read from the attributes.
    androidx.core.widget.c_2.d(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  static {
    stateList =
        new int[][] {
          new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, // Checked
          new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, // Unchecked
          new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, // Disabled checked
          new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}, // Disabled unchecked
        };
    // Assigned in the static initializer, so it is set before any constructor passes it to the
    // theme overlay and attribute lookup.
    defStyle = StyleIds.checkBoxDefault;
  }
}
