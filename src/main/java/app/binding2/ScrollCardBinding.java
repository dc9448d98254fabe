/*
 * Binds an inflated scrolling card screen rooted in a CustomScrollView. It holds a header section
 * and a summary section, which are themselves bindings, then a card, two columns, two lists and
 * two texts. bind resolves these one at a time in order and wraps each section as soon as its view
 * is found. The first absent id stops binding with an exception that names it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

import com.zenraria.common.view.CustomScrollView;
import com.talnetor.note.core.view.MyListView;

/** Binding for scrollable card layout. */
public final class ScrollCardBinding implements ViewBinding {
    private final CustomScrollView root;
    /**
     * Wraps an included view whose children are resolved by ItemPageInfoBinding.bind.
     */
    public final ItemPageInfoBinding headerSection;
    /**
     * Wraps the summary view through StatsBinding.bind.
     */
    public final StatsBinding summarySection;
    public final CardView cardView;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final MyListView listOne;
    public final MyListView listTwo;
    public final TextView emptyText;
    public final TextView totalText;

    private ScrollCardBinding(
            CustomScrollView root,
            ItemPageInfoBinding headerSection,
            StatsBinding summarySection,
            CardView cardView,
            LinearLayout leftColumn,
            LinearLayout rightColumn,
            MyListView listOne,
            MyListView listTwo,
            TextView emptyText,
            TextView totalText) {
        this.root = root;
        this.headerSection = headerSection;
        this.summarySection = summarySection;
        this.cardView = cardView;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.emptyText = emptyText;
        this.totalText = totalText;
    }

    @Override
    public CustomScrollView getRoot() {
        return root;
    }

    /**
     * Precondition: rootView is a CustomScrollView containing all nine ids; it is cast only after
     * every lookup has succeeded.
     */
    public static ScrollCardBinding bind(View rootView) {
        // id is set before each lookup, so when a lookup yields null, the value left here names
        // that view in the exception.
        int id = ViewIds.scrollHeader;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // Both nested bindings are built as soon as their views are found, before the
            // remaining lookups run. If a later id is missing, they are discarded along with the
            // unfinished bind.
            ItemPageInfoBinding headerSection = ItemPageInfoBinding.bind(headerView);
            id = ViewIds.scrollSummary;
            View summaryView = ViewBindings.findChildViewById(rootView, id);
            if (summaryView != null) {
                StatsBinding summarySection = StatsBinding.bind(summaryView);
                id = ViewIds.scrollCard;
                CardView cardView = ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    id = ViewIds.scrollLeftColumn;
                    LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
                    if (leftColumn != null) {
                        id = ViewIds.scrollRightColumn;
                        LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
                        if (rightColumn != null) {
                            id = ViewIds.scrollListOne;
                            MyListView listOne = ViewBindings.findChildViewById(rootView, id);
                            if (listOne != null) {
                                id = ViewIds.scrollListTwo;
                                MyListView listTwo = ViewBindings.findChildViewById(rootView, id);
                                if (listTwo != null) {
                                    id = ViewIds.scrollEmptyText;
                                    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                    if (emptyText != null) {
                                        id = ViewIds.scrollTotalText;
                                        TextView totalText = ViewBindings.findChildViewById(rootView, id);
                                        if (totalText != null) {
                                            // Values go in constructor order. The two columns, the
                                            // two lists and the two texts each share a type, so a
                                            // swap would compile but would bind views to the wrong
                                            // fields.
                                            return new ScrollCardBinding(
                                                    (CustomScrollView) rootView,
                                                    headerSection,
                                                    summarySection,
                                                    cardView,
                                                    leftColumn,
                                                    rightColumn,
                                                    listOne,
                                                    listTwo,
                                                    emptyText,
                                                    totalText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the header and summary are present but scrollCard is absent, id equals
        // ViewIds.scrollCard, the message carries that name, and the nested bindings already built
        // are dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
