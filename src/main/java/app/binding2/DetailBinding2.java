/*
 * Declares the data-binding base for a detail layout with three icons, a nested list, a message
 * text and a constraint Group; a generated subclass resolves these views and passes them to the
 * constructor.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.talnetor.note.core.view.NestedRecyclerview;

public abstract class DetailBinding2 extends ViewDataBinding {
    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    public final NestedRecyclerview nestedList;

    public final AppCompatTextView messageText;

    public final Group group;

    /**
     * The view arguments arrive already resolved. A subclass must pass them in exactly this order,
     * because the three icon parameters share a type and a swap would not be caught by the
     * compiler.
     */
    protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
            NestedRecyclerview nestedList, AppCompatTextView messageText, Group group) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.nestedList = nestedList;
        this.messageText = messageText;
        this.group = group;
    }
}
