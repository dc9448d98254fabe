/*
 * Resolves every view of a statistics screen that has a LinearLayout root: three line charts, a
 * pie chart, icons, labels, panels, a card and an included stats section. bind walks eighteen id
 * lookups in a fixed order, each nested inside the previous null check, and builds the holder only
 * when all of them succeed. The included section is bound through StatsBinding.bind as soon as its
 * view is found, before the later lookups run, so a failure further down discards that nested
 * binding. The constructor is private, so callers go through bind.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import app.res.ViewIds;

public final class ChartsBinding implements ViewBinding {
    @NonNull
    public final LineChart chartMonth;
    @NonNull
    public final LineChart chartWeek;
    @NonNull
    public final LineChart chartYear;
    @NonNull
    public final CardView cardPanel;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final AppCompatImageView iconThird;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelTwo;
    /**
     * Filled from the view found under ViewIds.toolbar, the seventeenth lookup in bind.
     */
    @NonNull
    public final LinearLayout panelFive;
    @NonNull
    public final LinearLayout panelFour;
    @NonNull
    public final LinearLayout panelOne;
    @NonNull
    public final LinearLayout panelThree;
    @NonNull
    public final LinearLayout panelTwo;
    @NonNull
    public final PieChart pieChart;
    /**
     * The view passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Nested binding for the included section, created by StatsBinding.bind on the child found
     * under ViewIds.statsInclude.
     */
    @NonNull
    public final StatsBinding statsInclude;

    /**
     * Parameter order differs from field declaration order and follows the order of lookups in
     * bind. bind passes its locals by position, so reordering one list without the other would
     * silently swap views of the same type, such as the three line charts or the five panels.
     */
    private ChartsBinding(@NonNull final LinearLayout rootView, @NonNull final LineChart chartWeek, @NonNull final LineChart chartMonth, @NonNull final LineChart chartYear, @NonNull final TextView emptyText, @NonNull final AppCompatImageView iconFirst, @NonNull final AppCompatImageView iconSecond, @NonNull final AppCompatImageView iconThird, @NonNull final StatsBinding statsInclude, @NonNull final CardView cardPanel, @NonNull final LinearLayout panelOne, @NonNull final LinearLayout panelTwo, @NonNull final LinearLayout panelThree, @NonNull final LinearLayout panelFour, @NonNull final TextView labelOne, @NonNull final TextView labelTwo, @NonNull final PieChart pieChart, @NonNull final LinearLayout panelFive, @NonNull final TextView labelThree) {
        this.rootView = rootView;
        this.chartWeek = chartWeek;
        this.chartMonth = chartMonth;
        this.chartYear = chartYear;
        this.emptyText = emptyText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.statsInclude = statsInclude;
        this.cardPanel = cardPanel;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.pieChart = pieChart;
        this.panelFive = panelFive;
        this.labelThree = labelThree;
    }

    @NonNull
    public static ChartsBinding bind(@NonNull final View view) {
        // i tracks the id of the lookup in progress, and each step assigns it before calling
        // findChildViewById. When the chain falls through to the throw, i is therefore the first
        // id that came back null. For example, if the three charts and emptyText resolve but
        // iconFirst does not, the message names ViewIds.iconFirst.
        int i = ViewIds.chartWeek;
        final LineChart lineChart = ViewBindings.findChildViewById(view, ViewIds.chartWeek);
        if (lineChart != null) {
            i = ViewIds.chartMonth;
            final LineChart lineChart2 = ViewBindings.findChildViewById(view, i);
            if (lineChart2 != null) {
                i = ViewIds.chartYear;
                final LineChart lineChart3 = ViewBindings.findChildViewById(view, i);
                if (lineChart3 != null) {
                    i = ViewIds.emptyText;
                    final TextView textView = ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = ViewIds.iconFirst;
                        final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView != null) {
                            i = ViewIds.iconSecond;
                            final AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView2 != null) {
                                i = ViewIds.iconThird;
                                final AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView3 != null) {
                                    i = ViewIds.statsInclude;
                                    // The include is looked up as a plain View and then bound
                                    // separately, so its own required children are checked inside
                                    // StatsBinding.bind. An exception thrown there leaves this
                                    // method directly, instead of reaching the missing-view
                                    // message at the end.
                                    final View child = ViewBindings.findChildViewById(view, i);
                                    if (child != null) {
                                        final StatsBinding bind = StatsBinding.bind(child);
                                        i = ViewIds.cardPanel;
                                        final CardView cardView = ViewBindings.findChildViewById(view, i);
                                        if (cardView != null) {
                                            i = ViewIds.panelOne;
                                            final LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
                                            if (linearLayout != null) {
                                                i = ViewIds.panelTwo;
                                                final LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, i);
                                                if (linearLayout2 != null) {
                                                    i = ViewIds.panelThree;
                                                    final LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout3 != null) {
                                                        i = ViewIds.panelFour;
                                                        final LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout4 != null) {
                                                            i = ViewIds.labelOne;
                                                            final TextView textView2 = ViewBindings.findChildViewById(view, i);
                                                            if (textView2 != null) {
                                                                i = ViewIds.labelTwo;
                                                                final TextView textView3 = ViewBindings.findChildViewById(view, i);
                                                                if (textView3 != null) {
                                                                    i = ViewIds.pieChart;
                                                                    final PieChart pieChart = ViewBindings.findChildViewById(view, i);
                                                                    if (pieChart != null) {
                                                                        // This lookup supplies the panelFive constructor
                                                                        // argument.
                                                                        i = ViewIds.toolbar;
                                                                        final LinearLayout linearLayout5 = ViewBindings.findChildViewById(view, i);
                                                                        if (linearLayout5 != null) {
                                                                            i = ViewIds.labelThree;
                                                                            final TextView textView4 = ViewBindings.findChildViewById(view, i);
                                                                            if (textView4 != null) {
                                                                                // Arguments follow constructor order, not field
                                                                                // order, so the fifth panel and the third label come
                                                                                // last, after the pie chart.
                                                                                return new ChartsBinding((LinearLayout) view, lineChart, lineChart2, lineChart3, textView, appCompatImageView, appCompatImageView2, appCompatImageView3, bind, cardView, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView2, textView3, pieChart, linearLayout5, textView4);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the numeric id held in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
