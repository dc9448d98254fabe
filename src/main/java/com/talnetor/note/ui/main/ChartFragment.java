/*
 * Builds the statistics tab. It shows a pie chart of the current month's spending by category and
 * three seven-point line charts per day, per week and per month, each ending at the current
 * period, with the seven-point sum shown above each chart. All figures are read through
 * SqliteExecute. A swipe refresh clears the axis lists, recomputes both data sets and stops the
 * spinner 200 ms later through mHandler. Taps on the summary areas open ChartActivity, with type 1
 * for income.
 */
package com.talnetor.note.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.TimeUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseFragment;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.chart.ChartActivity;
import com.talnetor.note.utils.ChartUtils;
import com.talnetor.note.utils.NoteUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChartFragment extends BaseFragment implements View.OnClickListener {
    TextView mTvCurrmonth;
    TextView mTvCurramount;
    TextView mTvOut;
    TextView mTvIn;
    PieChart mPcClass;
    TextView mTvQiri;
    LineChart mLcQiri;
    TextView mTvQizhou;
    LineChart mLcQizhou;
    TextView mTvQiyue;
    LineChart mLcqiyue;
    SwipeRefreshLayout mSv;
    /**
     * Month label in the yyyy年MM月 format; it is shown in the header and also used as the key for
     * querying this month's notes.
     */
    String mCurrMonth;
    private List<TNote> mData;
    List<String> mQiRiDataX;
    List<String> mQiRiAxisX;
    List<Double> mQiRiAxisY;

    List<String> mQiZhouAxisX;
    List<Double> mQiZhouAxisY;

    List<String> mQiYueDataX;
    List<String> mQiYueAxisX;
    List<Double> mQiYueAxisY;
    private double mAmountOut;
    ArrayList<PieEntry> mEntriesClassOut;
    Map<String, Float> mMsgClassOut;
    private double mAmountIn;

    /**
     * Categories below 3% of total spending are merged into one others slice, whose size is set to
     * 2% of total spending rather than to their real sum.
     */
    private final double mMinPercentValue = 0.03;
    private final double mMinPercentShow = 0.02;

    /**
     * Orders pie slices by descending value.
     */
    private Comparator<PieEntry> mComparator = new Comparator<PieEntry>() {
        @Override
        public int compare(PieEntry o1, PieEntry o2) {
            if (o1.getValue() < o2.getValue()) {
                return 1;
            }
            return -1;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLayout(R.layout.frag_chart);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    /**
     * Runs on resume and on every visibility change, so the blue status bar is restored whenever
     * this tab becomes visible; while hidden it does nothing.
     */
    private void onShow() {
        if (!isHidden()) {
            BarUtils.setStatusBarColor(requireActivity(), ColorUtils.getColor(R.color.main_blue));
            BarUtils.setStatusBarLightMode(requireActivity(), false);
        }
    }


    @Override
    protected void init() {
        mTvCurrmonth = findViewById(R.id.frag_chart_tv_currmonth);
        mTvCurramount = findViewById(R.id.frag_chart_tv_curramount);
        mTvOut = findViewById(R.id.frag_chart_tv_out);
        mTvIn = findViewById(R.id.frag_chart_tv_in);
        mPcClass = findViewById(R.id.frag_chart_pc_class);
        mTvQiri = findViewById(R.id.frag_chart_tv_qiri);
        mLcQiri = findViewById(R.id.frag_chart_lc_qiri);
        mTvQizhou = findViewById(R.id.frag_chart_tv_qizhou);
        mLcQizhou = findViewById(R.id.frag_chart_lc_qizhou);
        mTvQiyue = findViewById(R.id.frag_chart_tv_qiyue);
        mLcqiyue = findViewById(R.id.frag_chart_tv_lcqiyue);
        mSv = findViewById(R.id.frag_chart_sv);
        mCurrMonth = TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月");
        mTvCurrmonth.setText(mCurrMonth);
        mQiRiDataX = new ArrayList<>();
        mQiRiAxisX = new ArrayList<>();
        mQiRiAxisY = new ArrayList<>();

        mQiZhouAxisX = new ArrayList<>();
        mQiZhouAxisY = new ArrayList<>();

        mQiYueDataX = new ArrayList<>();
        mQiYueAxisX = new ArrayList<>();
        mQiYueAxisY = new ArrayList<>();


        mMsgClassOut = new HashMap<>();
        mEntriesClassOut = new ArrayList<>();

        // The charts are initialized before initLineDate and initPicData fill them with data.
        initDefault();
        initLineDate();
        initPicData();
        mSv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The lists are cleared first because initLineDate appends to them; without this
                // each refresh would add seven more points and labels.
                mQiRiAxisY.clear();
                mQiZhouAxisY.clear();
                mQiYueAxisY.clear();

                mQiRiAxisX.clear();
                mQiYueAxisX.clear();
                mQiZhouAxisX.clear();

                initLineDate();
                initPicData();
                // Data is reloaded synchronously above, and the spinner is stopped 200 ms later by
                // mHandler.
                mHandler.sendEmptyMessageDelayed(1, 200);
            }
        });

        addOnClickListener(this, R.id.frag_chart_ll_out, R.id.frag_chart_ll_in,
                R.id.frag_chart_tv_more, R.id.frag_chart_ll_total);
    }


    /**
     * 加载折线图数据
     */
    private void initLineDate() {
        //过去一周
        //过去一月
        Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
        // Midnight today is the base date; milliseconds are not reset, which is why the query
        // bounds below are truncated to whole seconds.
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        Date currdate = mCalendar.getTime();
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayofMonth = mCalendar.getTime();/*获取这个月的1号*/

        // Monday is made the first weekday before moving to this week's Monday, so a Sunday maps
        // back six days rather than forward one.
        mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        mCalendar.setTime(currdate);
        mCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);/*获取这个星期的星期一*/
        Date firstDayofWeak = mCalendar.getTime();
        double qiriamount, qizhouamount, qiyueamount, qiriamountin = 0.00, qizhouamountin = 0.00,
                qiyueamountin = 0.00;
        // Pass i covers the period starting 6 - i periods before the current one and ending one
        // period later, e.g. i = 0 spans the day from six days ago to five days ago, and i = 6
        // spans today to tomorrow.
        for (int i = 0; i < 7; i++) {
            Date firstday = add(currdate, Calendar.DATE, i - 6);
            Date lastday = add(currdate, Calendar.DATE, i - 5);
            // Week windows step by seven days from this week's Monday.
            Date firstweakday = add(firstDayofWeak, Calendar.DATE, 7 * (i - 6));
            Date lastweakday = add(firstDayofWeak, Calendar.DATE, 7 * (i - 5));
            Date firstmonthday = add(firstDayofMonth, Calendar.MONTH, i - 6);
            Date lastmonthday = add(firstDayofMonth, Calendar.MONTH, i - 5);

            // The last point is labeled today, this week or this month; earlier week points are
            // numbered 1 to 6 instead of being dated.
            if (i == 6) {
                mQiRiAxisX.add("今日");
                mQiYueAxisX.add("本月");
                mQiZhouAxisX.add("本周");
            } else {
                mQiRiAxisX.add(TimeUtils.format(firstday.getTime(), "dd日"));
                mQiYueAxisX.add(TimeUtils.format(firstmonthday.getTime(), "MM月"));

                mQiZhouAxisX.add((i + 1) + "周");

            }
            // Both bounds are truncated to whole seconds before the range query.
            qiriamount = SqliteExecute.queryInOutByTime(firstday.getTime() / 1000 * 1000, lastday.getTime() / 1000 * 1000);
            qizhouamount = SqliteExecute.queryInOutByTime(firstweakday.getTime() / 1000 * 1000, lastweakday.getTime() / 1000 * 1000);
            qiyueamount = SqliteExecute.queryInOutByTime(firstmonthday.getTime() / 1000 * 1000, lastmonthday.getTime() / 1000 * 1000);
            mQiRiAxisY.add(qiriamount);
            mQiZhouAxisY.add(qizhouamount);
            mQiYueAxisY.add(qiyueamount);

            // The figure shown above each chart is the sum of all seven points, including the
            // current period.
            qiriamountin += qiriamount;
            qizhouamountin += qizhouamount;
            qiyueamountin += qiyueamount;
        }
        NoteUtils.setInOutText(mTvQiri, qiriamountin);
        NoteUtils.setInOutText(mTvQizhou, qizhouamountin);
        NoteUtils.setInOutText(mTvQiyue, qiyueamountin);
    }


    /**
     * Besides the pie, this also pushes the line axis lists into the three line charts, so it must
     * run after initLineDate.
     */
    private void initPicData() {
        // The map from getInOut must contain all three keys, because unboxing a missing Double
        // into a double throws.
        mData = SqliteExecute.queryMonthNote(mCurrMonth);
        Map<String, Double> mapData = SqliteExecute.getInOut(mData);
        mAmountOut = mapData.get("out_amount");
        mAmountIn = mapData.get("in_amount");

        mTvIn.setText(DoubleUtils.cutDecimal(mAmountIn, "0.##"));
        mTvOut.setText(DoubleUtils.cutDecimal(mAmountOut, "0.##"));
        NoteUtils.setInOutText(mTvCurramount, mapData.get("total_amount"));
        //分类
        mEntriesClassOut.clear();
        mMsgClassOut.clear();
        TNote data;
        for (int i = 0; i < mData.size(); i++) {
            data = mData.get(i);
            // Notes whose classify equals the zhuangchu or zhuangru string are left out of the
            // category breakdown.
            if (data.getClassify().equals(Res.getStr(R.string.zhuangchu))
                    || data.getClassify().equals(Res.getStr(R.string.zhuangru)))
                continue;

            // Only notes with a negative type are summed per category, as floats.
            if (data.getType() < 0) {
                if (mMsgClassOut.containsKey(data.getClassify())) {
                    float temp = mMsgClassOut.get(data.getClassify());
                    mMsgClassOut.put(data.getClassify(), data.getAmount() + temp);
                } else {
                    mMsgClassOut.put(data.getClassify(), data.getAmount());
                }
            }
        }

        /*
         * 开始准备数据
         */
        double percent;
        boolean isOthers = false;
        for (String classtype : mMsgClassOut.keySet()) {
            // Share of total spending: with 1000 spent, a category of 25 gives 0.025 and goes to
            // others, while one of 40 gets its own slice.
            percent = mMsgClassOut.get(classtype) / mAmountOut;
            if (percent < mMinPercentValue) {
                isOthers = true;
                continue;
            }
            mEntriesClassOut.add(new PieEntry(mMsgClassOut.get(classtype), classtype));
        }

        // The others slice is 2% of total spending, e.g. 20 for 1000 spent, however much the small
        // categories actually add up to.
        float others = Float.parseFloat(DoubleUtils.cutDecimal(mAmountOut * mMinPercentShow, "0.00"));
        if (isOthers) {
            mEntriesClassOut.add(new PieEntry(others, Res.getStr(R.string.qita)));
        }

        /*
            结束数据准备
         */
        if (!mEntriesClassOut.isEmpty()) {
            // Slices are sorted largest first before they are handed to the chart.
            Collections.sort(mEntriesClassOut, mComparator);
            ChartUtils.setPieChartData(mPcClass, mEntriesClassOut);
        } else {
            // With no slices, a single unlabeled entry of 100 keeps the pie drawn.
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(100, ""));
            ChartUtils.setPieChartData(mPcClass, list);
        }


        //设置最近折线图数据
        ChartUtils.setLineChartData(mLcQiri, mQiRiAxisX, mQiRiAxisY);
        ChartUtils.setLineChartData(mLcQizhou, mQiZhouAxisX, mQiZhouAxisY);
        ChartUtils.setLineChartData(mLcqiyue, mQiYueAxisX, mQiYueAxisY);

    }


    /*设置默认图表 */
    private void initDefault() {
        ChartUtils.initPieChart(mPcClass, Res.getStr(R.string.fenleizhichu));
        ChartUtils.initLineChart(mLcQiri);
        ChartUtils.initLineChart(mLcQizhou);
        ChartUtils.initLineChart(mLcqiyue);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_chart_ll_out:
            case R.id.frag_chart_tv_more:
            case R.id.frag_chart_ll_total:
                //支出
                startAct(ChartActivity.class);
                break;
            case R.id.frag_chart_ll_in:
                //收入
                Intent chart = new Intent(getActivity(), ChartActivity.class);
                // Type 1 selects the income view; the other summary areas open ChartActivity
                // without this extra.
                chart.putExtra("type", 1);
                startActivity(chart);
                break;
        }
    }


    /**
     * Returns a new date shifted by amount units of calendarField, e.g. Calendar.MONTH and -6
     * gives six months earlier; the passed date is not changed.
     */
    public static Date add(Date date, int calendarField, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(calendarField, amount);
        return c.getTime();
    }

    /**
     * Any message stops the refresh spinner; the 200 ms delayed message from onRefresh is the only
     * one sent.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mSv.setRefreshing(false);
        }
    };
}
