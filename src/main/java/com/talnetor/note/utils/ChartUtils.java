/*
 * Static helpers that style MPAndroidChart pie and line charts and load data into them. Each chart
 * type has an init method for look and behaviour and a set method that builds the data set,
 * attaches it and calls invalidate to redraw. The set methods touch only the data, the data set
 * and the line chart's x-axis formatter, so styling from init stays in place across later set
 * calls. Both init methods set empty no-data text, so a chart without data draws nothing.
 */
package com.talnetor.note.utils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zenraria.common.constants.Res;
import com.talnetor.note.R;

import java.util.ArrayList;
import java.util.List;

public class ChartUtils {
    /**
     * 初始化饼状图
     */
    public static void initPieChart(PieChart mChartMonth, String countName) {
        ///是否显示百分比,默认(false):显示数据量
        mChartMonth.setUsePercentValues(false);
        //去掉描述
        Description description =  mChartMonth.getDescription();
        description.setEnabled(false);
        //设置边距
        mChartMonth.setExtraOffsets(0, 0, 0, 0);
        ///设置阻力系数
        mChartMonth.setDragDecelerationFrictionCoef(0.95f);
        ///设置中间文字
        mChartMonth.setCenterText(countName);
        mChartMonth.setCenterTextColor(Res.getColor(R.color.font_dark));
        mChartMonth.setCenterTextSize(11);
        ///显示中间圆圈
        mChartMonth.setDrawHoleEnabled(true);
        mChartMonth.setHoleColor(Res.getColor(R.color.transparent));
        mChartMonth.setTransparentCircleColor(Res.getColor(R.color.white));
        mChartMonth.setTransparentCircleAlpha(110);
        //空心圆半径
        mChartMonth.setHoleRadius(40f);
        //环形半径
        mChartMonth.setTransparentCircleRadius(45f);
        ///始终显示中间字体
        mChartMonth.setDrawCenterText(true);
        // Angle 0 together with disabled rotation keeps the first slice starting at the same fixed
        // position on every draw.
        mChartMonth.setRotationAngle(0);
        // 禁止触摸转圈
        mChartMonth.setRotationEnabled(false);
        ///点击高亮
        mChartMonth.setHighlightPerTapEnabled(true);
        //====================动画===
        mChartMonth.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        //====================隐藏图例==
        Legend l = mChartMonth.getLegend();
        l.setEnabled(false);
        // entry label styling
        ///显示值字体颜色
        mChartMonth.setEntryLabelColor(Res.getColor(R.color.font_white));
        ///字体大小,默认 13f
        mChartMonth.setEntryLabelTextSize(9f);

        mChartMonth.setDrawEntryLabels(true);
        //清除高亮
        mChartMonth.highlightValues(null);
        ///没数据显示内容
        mChartMonth.setNoDataText("");
    }

    /**
     * 设置饼状图数据
     */
    public static void setPieChartData(PieChart chart, ArrayList<PieEntry> countValue) {

        // Fifteen colours; the pie data set picks them by entry index and wraps around, so entry
        // 16 reuses the first colour. The four colours at positions 4 to 7 are repeated twice more
        // after them.
        ArrayList<Integer> colors = new ArrayList<>();
        //添加颜色
        colors.add(android.graphics.Color.rgb(252, 106, 169));
        colors.add(android.graphics.Color.rgb(0, 170, 255));
        colors.add(android.graphics.Color.rgb(89, 215, 151));
        colors.add(android.graphics.Color.rgb(249, 103, 104));
        colors.add(android.graphics.Color.rgb(248, 183, 88));
        colors.add(android.graphics.Color.rgb(122, 209, 171));
        colors.add(android.graphics.Color.rgb(125, 206, 232));

        colors.add(android.graphics.Color.rgb(249, 103, 104));
        colors.add(android.graphics.Color.rgb(248, 183, 88));
        colors.add(android.graphics.Color.rgb(122, 209, 171));
        colors.add(android.graphics.Color.rgb(125, 206, 232));

        colors.add(android.graphics.Color.rgb(249, 103, 104));
        colors.add(android.graphics.Color.rgb(248, 183, 88));
        colors.add(android.graphics.Color.rgb(122, 209, 171));
        colors.add(android.graphics.Color.rgb(125, 206, 232));


        PieDataSet dataSet = new PieDataSet(countValue, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(3f);
        //设置颜色
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // The formatter is attached, but drawing of values is switched off on every data set just
        // below, so slices show only their entry labels.
        data.setValueFormatter(new PercentFormatter());
        chart.setData(data);
        //====================不显示数值==
        for (IDataSet<?> set : chart.getData().getDataSets())
            set.setDrawValues(false);
        chart.invalidate();
    }


    /**
     * 初始化折线图
     */
    public static void initLineChart(LineChart mLineChart) {
        mLineChart.setDrawGridBackground(false);
        //去掉描述
        Description description =  mLineChart.getDescription();
        description.setEnabled(false);

        //禁用触摸
        mLineChart.setTouchEnabled(false);

        XAxis xAxis = mLineChart.getXAxis();
        //===========================================
        xAxis.setGridColor(Res.getColor(R.color.main_gray));
        xAxis.setAxisLineColor(Res.getColor(R.color.main_gray));
        //置X轴最小值为0
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴上显示的个数
        xAxis.setLabelCount(6);
        xAxis.setDrawAxisLine(false);

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setGridColor(Res.getColor(R.color.main_gray));
        leftAxis.setAxisLineColor(Res.getColor(R.color.main_gray));
        leftAxis.setDrawLabels(false);
        // Left-axis labels are hidden, so its three label steps only place the horizontal grid
        // lines.
        leftAxis.setLabelCount(3);
        leftAxis.setDrawAxisLine(false);
        //=====================================隐藏右侧Y轴===
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        //==================================动画===
        mLineChart.animateY(1000);

        //====================隐藏图例==
        Legend l = mLineChart.getLegend();
        l.setEnabled(false);
        //=====================上下留余空
        mLineChart.setExtraTopOffset(15);
        mLineChart.setExtraBottomOffset(15);

        mLineChart.setExtraLeftOffset(30);
        mLineChart.setExtraRightOffset(30);
        mLineChart.setNoDataText("");
    }

    /**
     * 设置折线图数据
     */
    public static void setLineChartData(LineChart chart, List<String> mDataX, List<Double> countValue) {

        // Mismatched lengths or an empty list clear the chart instead of plotting, so every x
        // label has exactly one value and the loop below can index both lists with the same i.
        if(mDataX.size() != countValue.size()){
            chart.setData(null);
            chart.invalidate();
            return;
        }

        if(mDataX.size() < 1){
            chart.setData(null);
            chart.invalidate();
            return;
        }

        int maxNumber = countValue.size();
        //X轴标签
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if(mDataX.size() <= (int)value){
                    return "";
                }

                return "\n" + mDataX.get((int)value);
            }

        });

        ArrayList<Entry> values = new ArrayList<Entry>();

        for (int i = 0; i < mDataX.size(); i++) {
            // Each Double goes through its string form to become a float; with values [3.5, 7.0]
            // this yields entries (0, 3.5) and (1, 7.0).
            values.add(new Entry(i, Float.parseFloat(""+ countValue.get(i))));
        }

        LineDataSet set1;

        set1 = new LineDataSet(values, "");
        set1.setLineWidth(1.5f);

        int colorLine = 0xFFFA8585;

        set1.setCircleRadius(3);
        set1.setCircleHoleRadius(1.5f);
        set1.setCircleColor(colorLine);

        float textSize = 10f;

        //设置值颜色
        set1.setValueTextColor(0xFF666666);
        int colorCircle = 0xFFFA8585;

        set1.setColor(colorCircle);

        set1.setValueTextSize(textSize);

        //===============设置线条弯曲
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Low cubic intensity keeps the Bezier curve close to straight segments between points.
        set1.setCubicIntensity(0.1f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);

        chart.setData(data);

        // Circles and their holes are turned off on every data set after the data is attached, so
        // points render as a bare curve.
        for (ILineDataSet set : chart.getData().getDataSets()) {
            ((LineDataSet)set).setDrawCircles(false);
            ((LineDataSet)set).setDrawCircleHole(false);
        }

        chart.invalidate();
    }
}
