/*
 * Styles MPAndroidChart line and pie charts and fills them with data. styleLineChart and
 * stylePieChart only set the look: colors, offsets, animation, and a disabled legend and
 * description. setLineData and setPieData build a dataset from the caller's lists, attach it and
 * call invalidate to redraw. This lets data be replaced without restyling the chart. The darker
 * pie value text comes from adjustBrightness, which scales the HSV value channel.
 */
package com.talnetor.note.core.utils;

import android.graphics.Color;

import app.res.ColorRes;
import res.ColorUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartUtils {

    /**
     * 按比例调整颜色亮度
     */
    private static int adjustBrightness(int color, float factor) {
        // hsv[2] is brightness from 0 to 1; for example, a factor of 0.618 on a full-brightness
        // color gives a value of 0.618, a darker shade with the same hue.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= factor; // 调整亮度
        return Color.HSVToColor(hsv);
    }


    public static void styleLineChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        // With touch off the chart cannot be dragged, zoomed or highlighted by the user.
        chart.setTouchEnabled(false);


        // X轴样式
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(ColorUtils.getColor(ColorRes.chartTextColor));
        xAxis.setAxisLineColor(ColorUtils.getColor(ColorRes.chartTextColor));
        // Starts the axis at 0, the x of the first entry that setLineData creates.
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  // 设置X轴标签在底部
        xAxis.setLabelCount(6);  // 设置显示的标签数量
        xAxis.setDrawGridLines(false);

        // Y轴样式
        AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(ColorUtils.getColor(ColorRes.chartTextColor));
        leftAxis.setAxisLineColor(ColorUtils.getColor(ColorRes.chartTextColor));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setLabelCount(3);
        leftAxis.setDrawGridLines(false);

        // 右侧Y轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // The line is drawn from left to right over 1000 ms.
        chart.animateX(1000);

        // 底部图例样式
        Legend l = chart.getLegend();
        l.setEnabled(false);
        // 设置偏移量，给标签更多空间
        chart.setExtraTopOffset(15f);
        chart.setExtraBottomOffset(15f);
        chart.setExtraLeftOffset(30f);
        chart.setExtraRightOffset(30f);

        chart.setNoDataText("");
    }

    public static void stylePieChart(PieChart chart, String pieText) {
        // False keeps each slice's raw entry value instead of turning it into a percentage.
        chart.setUsePercentValues(false);  // 显示金额数值
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(0, 0, 0, 0);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setCenterText(pieText);
        chart.setCenterTextColor(ColorUtils.getColor(ColorRes.centerTextColor));
        chart.setCenterTextSize(11f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(ColorUtils.getColor(ColorRes.holeColor));
        chart.setTransparentCircleColor(ColorUtils.getColor(ColorRes.transparentCircleColor));
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(40f);
        chart.setTransparentCircleRadius(45f);
        chart.setDrawCenterText(true);
        // Turns the chart so that the first slice starts 120 degrees counter-clockwise from the
        // default angle.
        chart.setRotationAngle(-120);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        // Passing null clears any highlighted slice.
        chart.highlightValues(null);
        chart.setNoDataText("");

    }

    public static void setLineData(LineChart chart, List<String> xAxisLabels, List<Double> dataValues) {
        // 标签与数据数量不一致或为空时清空图表
        if (xAxisLabels.size() != dataValues.size() ||xAxisLabels.size()<1) {
            chart.setData(null);
            chart.invalidate();
            return;
        }

        final int dataPointCount = dataValues.size();

        // 设置X轴标签格式化器
        chart.getXAxis().setValueFormatter((value, axis) -> {
            return formatXLabel(xAxisLabels,value,axis);
        });

        // 准备数据集
        List<Entry> chartEntries = new ArrayList<>();
        for (int i = 0; i < dataPointCount; i++) {
            // Each Double becomes a float through its string form; for example, 12.5 becomes
            // "12.5" and then 12.5f.
            chartEntries.add(new Entry(i, Float.parseFloat(String.valueOf(dataValues.get(i)))));
        }
        // 配置数据集样式
        LineDataSet dataSet = new LineDataSet(chartEntries, "");
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(3f);
        dataSet.setCircleHoleRadius(1.5f);
        dataSet.setCircleColor(0xFFFA8585);
        dataSet.setColor(0xFF666666);
        dataSet.setValueTextColor(0xFFFA8585);
        dataSet.setValueTextSize(10f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.1f);

        // 应用数据
        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);

        // Turns off point circles on every dataset now attached, leaving only the curve.
        for (ILineDataSet set : chart.getData().getDataSets()) {
            LineDataSet lineDataSet = (LineDataSet) set;
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawCircleHole(false);
        }

        chart.invalidate();
    }

    private static String formatXLabel(List<String> labels,float value, AxisBase axis) {
        String lineSep = "\n";
        // Truncates the axis value, so 2.7 shows label 2; an index past the list gives an empty
        // label, and the leading newline drops the text one line below the axis.
        int index = (int) value;
        if (labels.size() <= index) {
            return "";
        }
        return lineSep+labels.get(index);
    }


    private static void addDarkenedColor(List<Integer> colors, Integer color) {
        // Scales brightness by 0.618 before adding the color to the list.
        colors.add(adjustBrightness(color, 0.618f));
    }

    public static void setPieData(PieChart chart, ArrayList<PieEntry> entries) {
        // 定义颜色数组
        final int[] COLORS = {
                Color.rgb(252, 106, 169), Color.rgb(0, 170, 255), Color.rgb(89, 215, 151), Color.rgb(249, 103, 104),
                Color.rgb(248, 183, 88), Color.rgb(122, 209, 171), Color.rgb(125, 206, 232),
                Color.rgb(249, 103, 104), Color.rgb(248, 183, 88), Color.rgb(122, 209, 171), Color.rgb(125, 206, 232),
                Color.rgb(249, 103, 104), Color.rgb(248, 183, 88), Color.rgb(122, 209, 171), Color.rgb(125, 206, 232)
        };

        // 准备颜色列表
        List<Integer> colors = new ArrayList<>();
        for (int color : COLORS) {
            colors.add(color);
        }

        // 配置饼图数据集
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(3f);

        List<Integer> newColors = new ArrayList<>();
        // Builds a list parallel to colors, each one darkened, for the value text.
        colors.forEach(k -> {
            addDarkenedColor(newColors, k);
        });
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // Sets the first part of the leader line from each slice to the value drawn outside it.
        pieDataSet.setValueLinePart1Length(0.6f); // 线的首段长度
        pieDataSet.setColors(colors);
        pieDataSet.setValueTextColors(newColors);

        // 增强标签对比度
        chart.setEntryLabelTextSize(12f);
        chart.setDrawEntryLabels(true);
        pieDataSet.setHighlightColors(colors);
        // 创建饼图数据并设置数据集
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        // 设置百分比格式
        chart.setData(pieData);
        // 清除所有数据集的标签
        for (IPieDataSet set : chart.getData().getDataSets()) {
            // Hides the value text of every dataset, leaving only the entry labels enabled above.
            set.setDrawValues(false);
        }

        // 刷新图表显示
        chart.invalidate();
    }
}
