/*
 * Binds the item_summary layout, a LinearLayout with primary, secondary and value texts and a
 * nested header bound as a ContentBinding. inflate inflates the layout, adds it to a parent when
 * asked, and hands the root to bind. bind looks each view up by id, throws a NullPointerException
 * naming the first one it cannot find, and passes the views to the private constructor. The object
 * holds nothing beyond these references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * All fields are final and set once by bind, so a binding refers to one view tree for its whole
 * life.
 */
public final class ItemSummaryBinding implements ViewBinding {
    // 根节点。
    @NonNull
    private final LinearLayout root;

    // 头部区域。
    @NonNull
    public final ContentBinding header;

    // 主要文本。
    @NonNull
    public final TextView primaryText;

    // 次要文本。
    @NonNull
    public final TextView secondaryText;

    // 数值文本。
    @NonNull
    public final TextView valueText;

    /**
     * Parameter order is root, primaryText, secondaryText, header, valueText, which differs from
     * the field declaration order; bind must pass the arguments in this order.
     */
    private ItemSummaryBinding(
        @NonNull LinearLayout root,
        @NonNull TextView primaryText,
        @NonNull TextView secondaryText,
        @NonNull ContentBinding header,
        @NonNull TextView valueText
    ) {
        // 保存根布局。
        this.root = root;
        // 保存主要文本引用。
        this.primaryText = primaryText;
        // 保存次要文本引用。
        this.secondaryText = secondaryText;
        // 保存头部引用。
        this.header = header;
        // 保存数值文本引用。
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // 返回根布局。
        return root;
    }

    /**
     * With a null parent, the inflated root gets no layout params from a parent and is left
     * detached.
     */
    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // 默认不挂载。
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation; attaching is done afterwards by
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ItemSummaryBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // 填充布局。
        View root = inflater.inflate(LayoutIds.item_summary, parent, false);
        // 按需挂载。
        if (attachToParent) {
            // 添加到父容器。
            parent.addView(root);
        }
        // 绑定视图。
        return bind(root);
    }

    /**
     * Lookups run primary_text, secondary_text, header, value_text. The header root goes to
     * ContentBinding.bind before value_text is checked, so a failure inside the header surfaces
     * before a missing value text.
     */
    @NonNull
    public static ItemSummaryBinding bind(@NonNull View source) {
        // 主要文本。
        TextView primaryText = ViewBindings.findChildViewById(source, ViewIds.primary_text);
        // 缺失主要文本。
        if (primaryText == null) {
            // 抛出空指针。
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.primary_text)
            );
        }

        // 次要文本。
        TextView secondaryText = ViewBindings.findChildViewById(source, ViewIds.secondary_text);
        // 缺失次要文本。
        if (secondaryText == null) {
            // 抛出空指针。
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.secondary_text)
            );
        }

        // 头部视图。
        View headerRoot = ViewBindings.findChildViewById(source, ViewIds.header);
        // 缺失头部。
        if (headerRoot == null) {
            // 抛出空指针。
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.header)
            );
        }
        // 绑定头部。
        ContentBinding header = ContentBinding.bind(headerRoot);

        // 数值文本。
        TextView valueText = ViewBindings.findChildViewById(source, ViewIds.value_text);
        // 缺失数值文本。
        if (valueText == null) {
            // 抛出空指针。
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.value_text)
            );
        }

        // Casting source to LinearLayout happens last, so a wrong root type fails with
        // ClassCastException only after every lookup and the header binding succeed.
        return new ItemSummaryBinding((LinearLayout) source, primaryText, secondaryText, header, valueText);
    }
}
