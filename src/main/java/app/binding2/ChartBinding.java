/*
 * Binds an already inflated chart screen whose root is a CustomScrollView, resolving its two
 * lists, two columns, two pie charts and four labels. bind fetches each child by id in a fixed
 * order and stops at the first one that is absent. A complete set yields a binding whose fields
 * expose those views; a missing view ends in an exception naming its id. The instance stores only
 * references and does no further lookups.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

import com.github.mikephil.charting.charts.PieChart;
import com.zenraria.common.view.CustomScrollView;
import com.talnetor.note.core.view.MyListView;

/** Binding for chart layout. */
public final class ChartBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * CustomScrollView.
     */
    private final CustomScrollView root;
    public final MyListView listOne;
    public final MyListView listTwo;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final PieChart chartOne;
    public final PieChart chartTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    private ChartBinding(
            CustomScrollView root,
            MyListView listOne,
            MyListView listTwo,
            LinearLayout leftColumn,
            LinearLayout rightColumn,
            PieChart chartOne,
            PieChart chartTwo,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour) {
        this.root = root;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.chartOne = chartOne;
        this.chartTwo = chartTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    public CustomScrollView getRoot() {
        return root;
    }

    /**
     * Precondition: rootView must be a CustomScrollView that contains every listed id. The cast
     * happens only after all ten lookups succeed, so a wrong root type shows up as a
     * ClassCastException rather than as the missing-view exception.
     */
    public static ChartBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null and control
        // falls out of the nested ifs, id still holds the id that failed. Example: if both lists
        // and the left column are found but chartRightColumn is absent, id equals
        // ViewIds.chartRightColumn at the throw.
        int id = ViewIds.chartListOne;
        MyListView listOne = ViewBindings.findChildViewById(rootView, id);
        if (listOne != null) {
            id = ViewIds.chartListTwo;
            MyListView listTwo = ViewBindings.findChildViewById(rootView, id);
            if (listTwo != null) {
                id = ViewIds.chartLeftColumn;
                LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
                if (leftColumn != null) {
                    id = ViewIds.chartRightColumn;
                    LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
                    if (rightColumn != null) {
                        id = ViewIds.pieChartOne;
                        PieChart chartOne = ViewBindings.findChildViewById(rootView, id);
                        if (chartOne != null) {
                            id = ViewIds.pieChartTwo;
                            PieChart chartTwo = ViewBindings.findChildViewById(rootView, id);
                            if (chartTwo != null) {
                                id = ViewIds.chartLabelOne;
                                TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                                if (labelOne != null) {
                                    id = ViewIds.chartLabelTwo;
                                    TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                    if (labelTwo != null) {
                                        id = ViewIds.chartLabelThree;
                                        TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                        if (labelThree != null) {
                                            id = ViewIds.chartLabelFour;
                                            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                            if (labelFour != null) {
                                                // The views are passed in the same order as the
                                                // constructor parameters. Several share a type, so
                                                // swapping two would still compile but would bind
                                                // the wrong views.
                                                return new ChartBinding(
                                                        (CustomScrollView) rootView,
                                                        listOne,
                                                        listTwo,
                                                        leftColumn,
                                                        rightColumn,
                                                        chartOne,
                                                        chartTwo,
                                                        labelOne,
                                                        labelTwo,
                                                        labelThree,
                                                        labelFour);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException is thrown instead of returning null, so callers never
        // receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
