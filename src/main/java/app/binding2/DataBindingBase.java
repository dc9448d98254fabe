/*
 * Holds the views of a data-binding layout as public final fields: an avatar, a badge and a logo
 * image, a title and a subtitle text, and a linear container. A subclass passes these views to the
 * protected constructor, which first gives the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {
  public final AppCompatImageView avatar;
  public final AppCompatImageView badge;

  public final LinearLayoutCompat container;

  public final AppCompatImageView logo;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView title;

  /**
   * Subclasses must pass the views in this order (avatar, badge, logo, subtitle, title,
   * container), which differs from the field order.
   */
  protected DataBindingBase(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView avatar, AppCompatImageView badge, AppCompatImageView logo,
      AppCompatTextView subtitle, AppCompatTextView title, LinearLayoutCompat container) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.badge = badge;
    this.logo = logo;
    this.subtitle = subtitle;
    this.title = title;
    this.container = container;
  }
}
