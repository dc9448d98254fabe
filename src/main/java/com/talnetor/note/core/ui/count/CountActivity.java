/*
 * Shows the account records stored through NoteDao as a list, five per-type totals with their sum,
 * and a pie chart of those totals. onCreate binds the views and the status page, then init sets up
 * the adapter and an empty chart and starts syncCounts. SynCount.updateCounts ends in refreshData
 * on error or on update success; refreshData reloads countList from NoteDao, has calculateSums
 * fill the five sum fields and the text views, and rebuilds pieEntries for the chart. Taps open
 * the add-count screen, and any RESULT_OK that comes back runs refreshData again.
 */
package com.talnetor.note.core.ui.count;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.BarUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.syn.SynCount;
import com.talnetor.note.core.view.MyListView;
import com.app.loading.StatusPageManager;

import count.CountAdapter;
import app.base.BaseActivity;
import app.screen.NumberUtils;
import app.db.NoteDao;
import res.R;
import res.ColorUtils;

import java.util.ArrayList;
import java.util.List;



public class CountActivity extends BaseActivity implements View.OnClickListener {
    private CountAdapter adapter;
    /**
     * Backs the adapter; refreshData changes its contents in place, so the list object the adapter
     * holds stays the same.
     */
    private List<TCount> countList;
    private View emptyView;
    private MyListView listView;
    private PieChart pieChart;
    /**
     * Reused for the whole activity: refreshData clears and refills it, then hands it to
     * setupPieChart again.
     */
    private ArrayList<PieEntry> pieEntries;
    private AppCompatImageView rightIcon;
    private StatusPageManager statusPage;
    private TextView type0Text, type1Text, type2Text, type3Text, type4Text;
    private TextView totalText;
    /**
     * Written by calculateSums and then read by refreshData, so calculateSums has to run first on
     * each refresh.
     */
    private float type0Sum, type1Sum, type2Sum, type3Sum, type4Sum;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a RESULT_OK from either the add request (1000) or the
        // edit request (1002) reloads everything from NoteDao.
        if (resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.titleRightIcon || view.getId() == R.id.emptyView) {
            // Passing null opens the editor with no existing record. The empty view and the title
            // icon share this action, so an empty list still offers a way to add.
            AppNavigator.openAddCount(null, 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityCount);
        this.rightIcon = findViewById(R.id.titleRightIcon);
        this.totalText = findViewById(R.id.totalAmountText);
        this.type0Text = findViewById(R.id.type0AmountText);
        this.type1Text = findViewById(R.id.type1AmountText);
        this.type2Text = findViewById(R.id.type2AmountText);
        this.type3Text = findViewById(R.id.type3AmountText);
        this.type4Text = findViewById(R.id.type4AmountText);
        this.pieChart = findViewById(R.id.pieChart);
        this.listView = findViewById(R.id.countListView);
        this.emptyView = findViewById(R.id.emptyView);
        setClickListeners(this, R.id.titleRightIcon, R.id.emptyView);
        this.listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        FrameLayout emptyFrameLayout = findViewById(R.id.loadingContainer);
        // Created before init() because syncCounts, reached from init, calls
        // statusPage.showLoading right away.
        this.statusPage = new StatusPageManager(emptyFrameLayout);
        this.statusPage.setBackgroundColor2(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorToolbar));
        init();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorToolbar));
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorToolbar));
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes countList directly, since the adapter was built on that same list.
        AppNavigator.openAddCount(countList.get(position), 1002);
    }

    private void initAdapter() {
        countList = new ArrayList<>();
        adapter = new CountAdapter(countList, this);
        listView.setAdapter(adapter);
        // The list switches to emptyView by itself whenever countList is empty after a refresh.
        listView.setEmptyView(emptyView);
        listView.setFocusable(false);
    }

    private void init() {
        setTitleText(ColorUtils.getString(R.string.titleCount));
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageDrawable(ColorUtils.getDrawable(R.drawable.iconBack));
        pieEntries = new ArrayList<>();
        initAdapter();
        // The first draw uses the still-empty pieEntries, so the chart has no slices until
        // refreshData fills them.
        setupPieChart(pieChart, pieEntries);
        // Runs last because it needs the adapter, pieEntries and the chart set up by the steps
        // above.
        syncCounts();
    }

    private void refreshData() {
        List<TCount> data = NoteDao.loadAllCounts();
        countList.clear();
        countList.addAll(data);
        adapter.notifyDataSetChanged();
        // Recomputes the sums from the freshly filled countList before the pie entries are built
        // from them.
        calculateSums();
        pieEntries.clear();
        // Negative sums are shown as zero slices and collected into one extra slice
        float remainingAmount = 0;
        if (type0Sum > 0) {
            pieEntries.add(new PieEntry(type0Sum, ""));
        } else {
            pieEntries.add(new PieEntry(0f, ""));
            remainingAmount += type0Sum;
        }
        // Unlike types 0, 3 and 4, types 1 and 2 take a zero sum into the first branch and get
        // 0.01 added, so a zero total still gives a tiny slice. Only a negative sum goes to the
        // leftover slice.
        if (type1Sum >= 0) {
            pieEntries.add(new PieEntry(type1Sum + 0.01f, ""));
        } else {
            pieEntries.add(new PieEntry(0f, ""));
            remainingAmount += type1Sum;
        }
        if (type2Sum >= 0) {
            pieEntries.add(new PieEntry(type2Sum + 0.01f, ""));
        } else {
            pieEntries.add(new PieEntry(0f, ""));
            remainingAmount += type2Sum;
        }
        if (type3Sum > 0) {
            pieEntries.add(new PieEntry(type3Sum, ""));
        } else {
            pieEntries.add(new PieEntry(0f, ""));
            remainingAmount += type3Sum;
        }
        if (type4Sum > 0) {
            pieEntries.add(new PieEntry(type4Sum, ""));
        } else {
            pieEntries.add(new PieEntry(0f, ""));
            remainingAmount += type4Sum;
        }
        // Math.abs turns the total of the negative sums into a positive slice size. If no sum was
        // negative it stays 0.
        pieEntries.add(new PieEntry(Math.abs(remainingAmount), ""));
        setupPieChart(pieChart, pieEntries);
        pieChart.invalidate();
        // Hides the loading page that syncCounts showed, whichever sync callback led here.
        statusPage.showContent();
    }

    private void calculateSums() {
        // Reset on each call so that repeated refreshes do not add on top of the last totals.
        type0Sum = type1Sum = type2Sum = type3Sum = type4Sum = 0f;
        for (TCount item : countList) {
            // Records whose type is outside 0 to 4 count toward no sum and so do not reach the
            // total either.
            switch (item.getType()) {
                case 0:
                    type0Sum += (float) item.getAmount();
                    break;
                case 1:
                    type1Sum += (float) item.getAmount();
                    break;
                case 2:
                    type2Sum += (float) item.getAmount();
                    break;
                case 3:
                    type3Sum += (float) item.getAmount();
                    break;
                case 4:
                    type4Sum += (float) item.getAmount();
                    break;
            }
        }
        type0Text.setText(NumberUtils.formatNumber(type0Sum, "0.##"));
        type1Text.setText(NumberUtils.formatNumber(type1Sum, "0.##"));
        type2Text.setText(NumberUtils.formatNumber(type2Sum, "0.##"));
        type3Text.setText(NumberUtils.formatNumber(type3Sum, "0.##"));
        type4Text.setText(NumberUtils.formatNumber(type4Sum, "0.##"));
        // The total is the plain sum of the five type sums, negative ones included, so it can
        // differ from what the pie slices add up to.
        totalText.setText(NumberUtils.formatNumber(type0Sum + type1Sum + type2Sum + type3Sum + type4Sum, "0.##"));
    }

    private void syncCounts() {
        // The loading page stays up until refreshData calls showContent from one of the callbacks
        // below.
        statusPage.showLoading();
        new SynCount() {
            @Override
            public void onError(String error) {
                // The local records are shown even when the sync fails.
                refreshData();
            }

            @Override
            public void onBackupSuccess() {
            }

            @Override
            public void onUpdateSuccess() {
                refreshData();
            }
        }.updateCounts();
    }

    /**
     * Configures the chart and rebuilds its PieData from yValues on every call, so refreshData can
     * pass the refilled list through here again.
     */
    private void setupPieChart(PieChart chart, ArrayList<PieEntry> yValues) {
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 5, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setCenterText("");
        chart.setCenterTextColor(ColorUtils.getColor(R.color.colorText));
        chart.setCenterTextSize(11f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(ColorUtils.getColor(R.color.colorBackground));
        chart.setTransparentCircleColor(ColorUtils.getColor(R.color.colorCircle));
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(40f);
        chart.setTransparentCircleRadius(45f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        // Called on every setup, so each refresh replays the 800 ms Y-axis animation.
        chart.animateY(800, Easing.EasingOption.EaseInOutQuad);
        chart.getLegend().setEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setEntryLabelColor(ColorUtils.getColor(R.color.colorText));
        chart.setEntryLabelTextSize(10f);
        // Colours are picked by entry index, so the order here has to follow the entry order built
        // in refreshData.
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(Color.rgb(252, 106, 169));
        colorList.add(Color.rgb(0, 170, 255));
        colorList.add(Color.rgb(89, 215, 151));
        colorList.add(Color.rgb(249, 103, 104));
        colorList.add(Color.rgb(248, 183, 88));
        colorList.add(Color.rgb(230, 232, 236));
        colorList.add(Color.rgb(247, 198, 0));
        colorList.add(Color.rgb(107, 149, 25));
        colorList.add(Color.rgb(127, 147, 248));
        colorList.add(Color.rgb(245, 119, 37));
        // Clears any tapped slice before the new data is set, so no highlight points at an old
        // entry.
        chart.highlightValues(null);
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(3f);
        pieDataSet.setColors(colorList);
        PieData data = new PieData(pieDataSet);
        data.setValueFormatter(new PercentFormatter());
        chart.setData(data);
        // Turns off value labels on each data set, so the slices are drawn without numbers.
        for (IDataSet<?> dataSet : chart.getData().getDataSets()) {
            dataSet.setDrawValues(false);
        }
        data.setValueTextColor(ColorUtils.getColor(R.color.colorAccent));
        data.setValueTextSize(11f);
        chart.invalidate();
    }
}
